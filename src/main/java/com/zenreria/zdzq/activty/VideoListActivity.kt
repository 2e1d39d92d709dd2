/*
 * Shows videos stored in the LitePal database, either all of them or only those whose type column
 * equals a category passed in the launch intent. onCreate reads the category, sets up the title,
 * list and click handlers, then starts a background thread that runs the query. The thread hands
 * the result back to the UI thread, which shows the list, an empty message or the error. Tapping a
 * row opens VideoPlayerActivity with that row's Video.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import channel.clickWithDelay
import com.zenreria.zdzq.adapter.VideoAdapter
import com.zenreria.zdzq.databinding.ActivityVideoListBinding
import com.zenreria.zdzq.entity.Video
import org.jetbrains.anko.internals.AnkoInternals
import org.litepal.LitePal

class VideoListActivity : AppCompatActivity() {

    companion object {
        // Opens the list filtered by the given category
        fun start(context: Context, category: String) {
            // The category goes under the "category" extra key, which onCreate reads back.
            AnkoInternals.internalStartActivity(context, VideoListActivity::class.java, arrayOf("category" to category))
        }
    }

    private lateinit var binding: ActivityVideoListBinding
    /**
     * Assigned by the worker thread in queryVideos and read by showVideos only after runOnUiThread
     * posts it back.
     */
    private var videos = listOf<Video>()
    private val adapter = VideoAdapter(ArrayList())
    private val tag = "VideoListActivity"
    /**
     * "全部" is the no-filter value, used in the title, the query choice and the default.
     */
    private var category: String = "全部"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // A missing extra falls back to showing every video.
        category = intent.getStringExtra("category") ?: "全部"
        
        initViews()
        setListeners()
        loadVideos()
    }

    private fun initViews() {
        // For example, a category of "电影" gives the title "电影 视频".
        binding.tvTitle.text = if (category == "全部") "全部视频" else "$category 视频"
        binding.rvVideos.layoutManager = LinearLayoutManager(this)
        binding.rvVideos.adapter = adapter
    }

    private fun setListeners() {
        clickWithDelay(binding.ivBack) {
            finish()
        }
        
        adapter.setOnItemClickListener { _, _, position ->
            val video = adapter.getItem(position)
            openPlayer(video)
        }
    }

    private fun loadVideos() {
        binding.progressBar.visibility = View.VISIBLE
        // Database query runs off the UI thread
        Thread {
            queryVideos()
        }.start()
    }

    private fun queryVideos() {
        try {
            // Both branches sort by id ascending. The filtered branch binds the category as a
            // query parameter rather than splicing it into the condition text.
            videos = if (category == "全部") {
                LitePal.order("id").find(Video::class.java)
            } else {
                LitePal.where("type = ?", category)
                    .order("id")
                    .find(Video::class.java)
            }
            Log.d(tag, "加载视频成功：${videos.size}个")
            
            runOnUiThread {
                showVideos()
            }
        } catch (e: Exception) {
            Log.e(tag, "加载视频失败", e)
            runOnUiThread {
                showError(e)
            }
        }
    }

    private fun showVideos() {
        binding.progressBar.visibility = View.GONE
        
        // An empty result leaves the adapter untouched and puts the category name in the message.
        if (videos.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
            binding.tvEmpty.text = "没有找到 $category 分类的视频"
        } else {
            binding.tvEmpty.visibility = View.GONE
            adapter.setList(videos)
        }
    }

    private fun showError(e: Exception) {
        binding.progressBar.visibility = View.GONE
        // Errors are shown twice: as a lasting message in the empty view and as a short toast.
        binding.tvEmpty.visibility = View.VISIBLE
        binding.tvEmpty.text = "加载失败：${e.message}"
        Toast.makeText(this, "加载视频失败：${e.message}", Toast.LENGTH_SHORT).show()
    }

    private fun openPlayer(video: Video) {
        // The chosen Video travels as an intent extra under the key "video".
        AnkoInternals.internalStartActivity(this, VideoPlayerActivity::class.java, arrayOf("video" to video))
    }
}
