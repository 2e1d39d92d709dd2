/*
 * Shows one featured wallpaper and a three-column grid of recommended ones, all read through
 * LitePal. start passes an image id, and without one a random image is featured. Tapping the
 * featured image or a grid item opens WallpaperDetailActivity with that image's id. initData sets
 * up the views before loading, so the adapter exists when the images arrive.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.zenreria.zdzq.adapter.ImageAdapter
import com.zenreria.zdzq.base.BaseActivity
import com.zenreria.zdzq.databinding.ActivityWallpaperBinding
import com.zenreria.zdzq.entity.Images
import org.litepal.LitePal

class WallpaperActivity : BaseActivity<ActivityWallpaperBinding>() {

    private lateinit var imageAdapter: ImageAdapter
    /**
     * Null when the passed id has no row or the table is empty. In that case the featured click
     * does nothing and no large image loads.
     */
    private var currentImage: Images? = null  // 这里是 ?，告诉你可能为 null

    companion object {
        fun start(context: Context, imageId: Long) {
            val intent = Intent(context, WallpaperActivity::class.java).apply {
                putExtra("extra_image_id", imageId)
            }
            context.startActivity(intent)
        }
    }

    override fun initData() {
        setupViews()
        loadImages()
    }

    private fun setupViews() {
        binding.backButton.setOnClickListener {
            finish()
        }

        binding.featuredImage.setOnClickListener {
            // 用安全的写法，不用 !!
            currentImage?.let {
                WallpaperDetailActivity.start(this, it.id)
            }
        }

        imageAdapter = ImageAdapter { image ->
            WallpaperDetailActivity.start(this, image.id)
        }

        binding.recommendList.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = imageAdapter
        }
    }

    private fun loadImages() {
        // -1 marks an absent extra, so the random pick runs whenever the activity was not opened
        // through start.
        val passedId = intent.getLongExtra("extra_image_id", -1L)
        currentImage = if (passedId != -1L) {
            // 这个 find 可能返回 null
            LitePal.find(Images::class.java, passedId)
        } else {
            // 空库时返回 null
            LitePal.order("RANDOM()").findFirst(Images::class.java)
        }

        // 加载大图
        currentImage?.let {
            Glide.with(this)
                .load(it.url)
                .into(binding.featuredImage)
        }

        // 加载推荐图片
        val recommendedImages = LitePal.order("RANDOM()").limit(3).find(Images::class.java)
        // Three random images, drawn independently of the featured one, so the featured image can
        // also appear in the grid.
        imageAdapter.setImages(recommendedImages)
    }
}
