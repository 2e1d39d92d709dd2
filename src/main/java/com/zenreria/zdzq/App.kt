package com.zenreria.zdzq

import android.app.Application
import com.zenreria.zdzq.entity.Images
import com.zenreria.zdzq.entity.Video
import org.json.JSONObject
import org.litepal.LitePal

/**
 * Initialises LitePal and, while the Images or Video table is empty, fills it from the shipped
 * assets/data.json.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        LitePal.initialize(this)
        // Read only when a table is empty, so a normal start does no file work.
        val data by lazy { JSONObject(assets.open("data.json").bufferedReader().use { it.readText() }) }
        if (LitePal.order("id").findFirst(Images::class.java) == null) {
            val images = data.getJSONArray("images")
            for (i in 0 until images.length()) {
                val image = images.getJSONObject(i)
                Images(0, image.getString("url"), image.getString("type")).save()
            }
        }
        if (LitePal.order("id").findFirst(Video::class.java) == null) {
            val videos = data.getJSONArray("videos")
            for (i in 0 until videos.length()) {
                val video = videos.getJSONObject(i)
                Video(
                    0, video.getString("title"), video.getString("image"),
                    "android.resource://$packageName/raw/clip", video.getString("time"), video.getString("type")
                ).save()
            }
        }
    }
}
