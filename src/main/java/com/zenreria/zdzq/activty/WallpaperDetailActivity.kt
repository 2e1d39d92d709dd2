/*
 * Shows one stored wallpaper full screen and lets the user set it as the device wallpaper or save
 * it to the public Pictures folder. Callers open it through start, which puts the record id into
 * the intent. initData reads that id back, wires the buttons and looks the record up with LitePal.
 * The record found is kept in currentImage, and both button actions read it, so they act only once
 * a record has been found.
 */
package com.zenreria.zdzq.activty

import android.app.DownloadManager
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.widget.Toast

import com.bumptech.glide.Glide
import com.zenreria.zdzq.base.BaseActivity
import com.zenreria.zdzq.databinding.ActivityWallpaperDetailBinding
import com.zenreria.zdzq.entity.Images

import java.io.IOException

import com.bumptech.glide.request.target.SimpleTarget

import com.bumptech.glide.request.transition.Transition

import org.litepal.LitePal

class WallpaperDetailActivity : BaseActivity<ActivityWallpaperDetailBinding>() {
    
    private var currentImage: Images? = null
    
    override fun initData() {
        // -1 is the default when the extra is absent, so a missing id closes the screen. A stored
        // id of -1 would close it as well.
        val imageId = intent.getLongExtra("extra_image_id", -1L)
        if (imageId == -1L) {
            finish()
            // finish only schedules the close, so this return keeps the listeners and the lookup
            // from running.
            return
        }
        
        initListeners()
        loadImage(imageId)
    }
    
    private fun initListeners() {
        // These flags hide the status and navigation bars and let the layout extend beneath them.
        // With the sticky flag, a swipe shows the bars briefly and they then hide again by
        // themselves.
        window.decorView.systemUiVisibility = 
            android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            android.view.View.SYSTEM_UI_FLAG_FULLSCREEN or
            android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        
        binding.backButton.setOnClickListener {
            finish()
        }
        
        binding.setWallpaperButton.setOnClickListener {
            setAsWallpaper()
        }
        
        binding.downloadButton.setOnClickListener {
            downloadWallpaper()
        }
    }
    
    private fun loadImage(id: Long) {
        // If no row has this id, currentImage stays null: nothing is shown and the wallpaper and
        // download buttons do nothing.
        currentImage = LitePal.find(Images::class.java, id)
        currentImage?.let { image ->
            Glide.with(this)
                .load(image.url)
                .into(binding.wallpaperImage)
        }
    }
    
    private fun downloadWallpaper() {
        currentImage?.let { image ->
            try {
                val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                // Request throws for URIs that are not http or https, and the catch below turns
                // that into the failure toast.
                val uri = Uri.parse(image.url)
                
                val request = DownloadManager.Request(uri).apply {
                    setTitle("下载壁纸")
                    setDescription("正在下载壁纸...")
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_PICTURES,
                        "BridgeWallpaper_${System.currentTimeMillis()}.jpg"
                    )
                }
                
                // enqueue only queues the work, so this toast reports the start. The system
                // notification reports completion.
                downloadManager.enqueue(request)
                Toast.makeText(this, "开始下载", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show()
            }
        }
    }
    
    private fun setAsWallpaper() {
        currentImage?.let { image ->
            Glide.with(this)
                .asBitmap()
                .load(image.url)
                .into(object : SimpleTarget<Bitmap>() {
                    // Glide calls this on the main thread once the full bitmap is decoded. If the
                    // load fails, it is not called and no message appears.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        try {
                            val wallpaperManager = WallpaperManager.getInstance(this@WallpaperDetailActivity)
                            wallpaperManager.setBitmap(resource)
                        } catch (e: IOException) {
                            Toast.makeText(this@WallpaperDetailActivity, "设置壁纸失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
        }
    }
    
    companion object {
        fun start(context: Context, imageId: Long) {
            val intent = Intent(context, WallpaperDetailActivity::class.java).apply {
                // Must match the key initData reads.
                putExtra("extra_image_id", imageId)
            }
            context.startActivity(intent)
        }
    }
}
