/*
 * Plays one video passed in the launching intent under the key "video", shows its title with its
 * type and time, and lists related videos read through LitePal. onCreate sizes the status-bar
 * spacer, then binds views (which also installs the player listeners), wires the click handlers
 * and loads the data. If no video arrives, the screen closes. The play/pause button, the prepared
 * listener and the pause/resume lifecycle all read and write the playback state in isPlaying and
 * playbackPosition. Fullscreen is a flag that switches orientation and the window fullscreen flag,
 * and back input leaves fullscreen before it closes the screen.
 */
package com.zenreria.zdzq.activty

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.MediaController
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import channel.setOnSingleClickListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R
import com.zenreria.zdzq.entity.Video
import navigation.ActivityStarter
import org.litepal.LitePal
import utils.StatusBarUtils

class VideoPlayerActivity : AppCompatActivity() {

    private lateinit var videoView: VideoView
    private lateinit var playerContainer: View
    private lateinit var controlLayer: View
    private lateinit var ivBack: ImageView
    private lateinit var ivPlayPause: ImageView
    private lateinit var ivFullscreen: ImageView
    private lateinit var tvVideoTitle: TextView
    private lateinit var tvVideoInfo: TextView
    private lateinit var rvRecommend: RecyclerView

    /**
     * Null until loadVideoData reads the intent extra. It stays null only briefly, because a
     * missing extra finishes the activity.
     */
    private var currentVideo: Video? = null
    /**
     * Only toggleFullscreen flips this flag. The back icon and onBackPressed check it so that they
     * leave fullscreen instead of closing.
     */
    private var isFullscreen = false
    /**
     * Tracks intended playback rather than VideoView's own state. onPause pauses the view without
     * clearing it, so onResume knows to restart. The delayed hide also checks it before removing
     * the controls.
     */
    private var isPlaying = false
    /**
     * Position in milliseconds, saved on every pause and used to seek both when the player is
     * prepared and on resume. A value of 0 means the video starts from the beginning.
     */
    private var playbackPosition = 0
    private val TAG = "VideoPlayerActivity"

    // 推荐视频适配器
    private val videoAdapter = VideoAdapter(mutableListOf())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)

        // 设置沉浸式状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // 设置状态栏占位布局高度
        val statusBar = findViewById<View>(R.id.status_bar)
        // The spacer takes the status-bar height so that content starts below the translucent
        // status bar set just above.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        statusBar.layoutParams.height = statusBarHeight

        // 初始化视图
        bindViews()
        // Views must be bound before listeners are attached and before loadVideoData writes into
        // the text views and the VideoView.
        setupListeners()
        loadVideoData()
    }

    private fun bindViews() {
        videoView = findViewById(R.id.video_view)
        playerContainer = findViewById(R.id.player_container)
        controlLayer = findViewById(R.id.control_layer)
        ivBack = findViewById(R.id.iv_back)
        ivPlayPause = findViewById(R.id.iv_play_pause)
        ivFullscreen = findViewById(R.id.iv_fullscreen)
        tvVideoTitle = findViewById(R.id.tv_video_title)
        tvVideoInfo = findViewById(R.id.tv_video_info)
        rvRecommend = findViewById(R.id.rv_recommend)

        // 设置推荐视频列表
        rvRecommend.layoutManager = LinearLayoutManager(this)
        rvRecommend.adapter = videoAdapter

        // 初始显示控制层
        controlLayer.visibility = View.VISIBLE

        // 初始化视频 MediaController（系统控制条）
        setupPlayer()
    }

    private fun setupListeners() {
        // 返回按钮
        ivBack.setOnSingleClickListener {
            // In fullscreen, a tap only returns to portrait, and a second tap closes the screen.
            if (isFullscreen) {
                exitFullscreenIfNeeded()
            } else {
                finish()
            }
        }

        // 播放/暂停按钮
        ivPlayPause.setOnSingleClickListener {
            togglePlayPause()
        }

        // 全屏按钮
        ivFullscreen.setOnSingleClickListener {
            toggleFullscreen()
        }

        // 点击播放区域显示/隐藏控制层
        playerContainer.setOnClickListener {
            // When the controls are shown again, a 3-second hide is scheduled, and it takes effect
            // only if playback is running by then.
            if (controlLayer.visibility == View.VISIBLE) {
                setControlsVisible(false)
            } else {
                setControlsVisible(true)
                scheduleHideControls()
            }
        }

        // 推荐视频点击
        videoAdapter.setOnItemClickListener { _, _, position ->
            val video = videoAdapter.getItem(position)
            Log.d(TAG, "点击推荐视频: ${video.title}")

            // Opens a new player for the tapped video. Finishing this one means that back from the
            // new player does not return here.
            ActivityStarter.start(
                this,
                VideoPlayerActivity::class.java,
                "video" to video
            )

            // 结束当前Activity
            finish()
        }
    }

    private fun loadVideoData() {
        // The safe cast gives null both when the extra is missing and when it is not a Video, and
        // both cases take the run branch below.
        currentVideo = intent.getSerializableExtra("video") as? Video

        currentVideo?.let { video ->
            tvVideoTitle.text = video.title
            tvVideoInfo.text = "${video.type} · ${video.time}"

            Log.d(TAG, "加载视频数据: ${video.title}, URL: ${video.resUrl}")

            // 加载视频
            try {
                // With an empty URL, setVideoURI is skipped, so the prepared listener never fires
                // and playback never starts. The title and the related list still load.
                if (video.resUrl.isNotEmpty()) {
                    val uri = Uri.parse(video.resUrl)
                    videoView.setVideoURI(uri)
                    // This only starts loading the source. Playback begins in the prepared
                    // listener installed by setupPlayer.
                    Toast.makeText(this, "视频加载中...", Toast.LENGTH_SHORT).show()
                } else {
                    Log.e(TAG, "视频URL为空")
                    Toast.makeText(this, "视频资源不存在", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // A failure in parsing or in setVideoURI is reported but does not stop the related
                // list from loading.
                Log.e(TAG, "视频加载失败", e)
                Toast.makeText(this, "视频加载失败: ${e.message}", Toast.LENGTH_SHORT).show()
            }

            // 加载推荐视频
            loadRelatedVideos(video)
        } ?: run {
            Log.e(TAG, "未获取到视频数据")
            Toast.makeText(this, "未获取到视频数据", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun loadRelatedVideos(currentVideo: Video) {
        Log.d(TAG, "开始加载相关视频")
        // The queries run on a plain background thread. The adapter is touched only on the UI
        // thread, through runOnUiThread.
        Thread {
            try {
                // Matches the same type, leaves out the current video by id and returns at most 10
                // rows. The id is passed as a string to match the string arguments of where.
                val relatedVideos = LitePal.where("type = ? AND id != ?", currentVideo.type, currentVideo.id.toString())
                    .limit(10)
                    .find(Video::class.java)

                Log.d(TAG, "获取到同类型视频: ${relatedVideos.size}个")

                // Under 5 same-type results, the list is filled up from any type, leaving out the
                // videos it already holds. For example, 3 matches fetch at most 7 more.
                val finalVideos = if (relatedVideos.size < 5) {
                    val additionalVideos = LitePal.where("id != ?", currentVideo.id.toString())
                        .limit(10 - relatedVideos.size)
                        .find(Video::class.java)
                    // With 3 same-type matches, up to 7 rows are fetched from any type. Any of
                    // them that are already present are dropped, so the final list can hold fewer
                    // than 10 videos.
                    relatedVideos.addAll(additionalVideos.filter { extra -> relatedVideos.none { it.id == extra.id } })
                    Log.d(TAG, "补充其他类型视频后总数: ${relatedVideos.size}个")
                    relatedVideos
                } else {
                    relatedVideos
                }

                runOnUiThread {
                    videoAdapter.setList(finalVideos)
                }

            } catch (e: Exception) {
                // Any query failure shows a single toast, and the recommendation list keeps its
                // previous, empty contents.
                Log.e(TAG, "加载相关视频失败", e)
                runOnUiThread {
                    Toast.makeText(this, "加载相关视频失败", Toast.LENGTH_SHORT).show()
                }
            }
        }.start()
    }

    /**
     * Called from bindViews, so these listeners exist before loadVideoData sets the URI.
     */
    private fun setupPlayer() {
        // 添加媒体控制器（系统提供的）
        val mediaController = MediaController(this)
        mediaController.setAnchorView(videoView)
        videoView.setMediaController(mediaController)

        // 设置视频播放监听
        videoView.setOnPreparedListener { mediaPlayer ->
            Log.d(TAG, "视频准备完成，开始播放")

            // 监听播放完成事件
            videoView.setOnCompletionListener {
                Log.d(TAG, "视频播放结束")
                // 播放完成，重置播放按钮状态
                isPlaying = false
                ivPlayPause.setImageResource(android.R.drawable.ic_media_play)
                // 显示控制层
                setControlsVisible(true)
            }

            // 如果有上次播放的位置，则跳转到该位置
            if (playbackPosition > 0) {
                videoView.seekTo(playbackPosition)
            }

            // 开始播放
            videoView.start()
            isPlaying = true
            ivPlayPause.setImageResource(android.R.drawable.ic_media_pause)

            // 延迟隐藏控制层
            scheduleHideControls()
        }

        // 监听播放错误
        videoView.setOnErrorListener { _, what, extra ->
            Log.e(TAG, "视频播放错误: what=$what, extra=$extra")
            Toast.makeText(this, "视频播放出错，请稍后重试", Toast.LENGTH_SHORT).show()
            // Returning false leaves the error unhandled here, so VideoView's default error
            // handling also runs.
            false
        }
    }

    private fun togglePlayPause() {
        // Branches on the VideoView's actual state, not on the isPlaying field.
        if (videoView.isPlaying) {
            Log.d(TAG, "暂停视频")
            videoView.pause()
            isPlaying = false
            ivPlayPause.setImageResource(android.R.drawable.ic_media_play)
            // Saved so that onResume and a later prepare can continue from this point.
            playbackPosition = videoView.currentPosition
        } else {
            Log.d(TAG, "播放视频")
            videoView.start()
            isPlaying = true
            ivPlayPause.setImageResource(android.R.drawable.ic_media_pause)
            // Only the play branch schedules the hide, so pausing leaves the controls visible.
            scheduleHideControls()
        }
    }

    private fun toggleFullscreen() {
        // The flag flips first, so the branch below applies the new mode: landscape with the
        // fullscreen flag, or portrait without it.
        isFullscreen = !isFullscreen
        if (isFullscreen) {
            Log.d(TAG, "切换到全屏")
            // 切换到横屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            Log.d(TAG, "退出全屏")
            // 切换到竖屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    private fun setControlsVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the layer takes no layout space while hidden.
        controlLayer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun exitFullscreenIfNeeded() {
        if (isFullscreen) {
            toggleFullscreen()
        }
    }

    private fun scheduleHideControls() {
        // 3秒后自动隐藏控制层
        controlLayer.postDelayed({
            if (isPlaying) {
                setControlsVisible(false)
            }
        }, 3000)
    }

    /**
     * Mirrors the back icon: the first press leaves fullscreen, and the next one closes the
     * screen.
     */
    override fun onBackPressed() {
        if (isFullscreen) {
            exitFullscreenIfNeeded()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player's resources when the activity is destroyed.
        videoView.stopPlayback()
    }

    override fun onPause() {
        super.onPause()
        // Saves the position only while playing. isPlaying stays true, so onResume picks playback
        // up again.
        if (videoView.isPlaying) {
            playbackPosition = videoView.currentPosition
            videoView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts only if playback was intended. After a user pause or a finished video,
        // isPlaying is false and the video stays paused.
        if (isPlaying) {
            videoView.seekTo(playbackPosition)
            videoView.start()
        }
    }

    // 推荐视频适配器
    inner class VideoAdapter(data: MutableList<Video>) :
        BaseQuickAdapter<Video, BaseViewHolder>(R.layout.item_video, data) {

        /**
         * Binds one row. Glide loads the cover cropped to fill, with the launcher background as
         * placeholder and on error, and the row also shows the title, time and type.
         */
        override fun convert(holder: BaseViewHolder, item: Video) {
            val img = holder.getView<ImageView>(R.id.iv_video_cover)
            Glide.with(context)
                .load(item.image)
                .placeholder(R.drawable.ic_launcher_background)
                .error(R.drawable.ic_launcher_background)
                .centerCrop()
                .into(img)

            holder.setText(R.id.tv_video_title, item.title)
            holder.setText(R.id.tv_video_time, item.time)
            holder.setText(R.id.tv_video_type, item.type)
        }
    }
}
