/*
 * Lists the images whose type column equals a category name passed in the launching intent, in a
 * two-column grid ordered by descending id. Tapping an image opens WallpaperActivity with that
 * image's id.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.zenreria.zdzq.adapter.ImageAdapter
import com.zenreria.zdzq.base.BaseActivity
import com.zenreria.zdzq.databinding.ActivityCategoryWallpaperBinding
import com.zenreria.zdzq.entity.Images
import org.litepal.LitePal

class CategoryWallpaperActivity : BaseActivity<ActivityCategoryWallpaperBinding>() {

    private lateinit var imageAdapter: ImageAdapter
    private var category: String = ""

    /**
     * A missing extra becomes an empty category, which sets an empty title and queries rows whose
     * type is an empty string.
     */
    override fun initData() {
        category = intent.getStringExtra(EXTRA_CATEGORY) ?: ""
        setupViews()
        loadImages()
    }

    private fun setupViews() {
        binding.tvTitle.text = category
        
        binding.ivBack.setOnClickListener {
            finish()
        }

        // The adapter must exist before loadImages fills it.
        imageAdapter = ImageAdapter { image ->
            WallpaperActivity.start(mActivity, image.id)
        }

        binding.rvWallpapers.apply {
            layoutManager = GridLayoutManager(this@CategoryWallpaperActivity, 2)
            adapter = imageAdapter
        }
    }

    private fun loadImages() {
        // The category is bound as a query parameter, and "id desc" puts the highest ids first.
        val images = LitePal.where("type = ?", category)
            .order("id desc")
            .find(Images::class.java)
        imageAdapter.setImages(images)
    }

    companion object Launcher {

        /**
         * This key is private, so start is the only way to pass the category.
         */
        private const val EXTRA_CATEGORY = "extra_category"

        fun start(context: Context, category: String) {
            val intent = Intent(context, CategoryWallpaperActivity::class.java).apply {
                putExtra(EXTRA_CATEGORY, category)
            }
            context.startActivity(intent)
        }
    }
}
