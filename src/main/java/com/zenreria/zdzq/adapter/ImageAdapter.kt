/*
 * Shows stored images in a RecyclerView, each with a Glide-loaded picture and a caption picked by
 * row position from a fixed list. A tap hands the bound Images object to onImageClick. setImages
 * swaps the list and redraws all rows.
 */
package com.zenreria.zdzq.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zenreria.zdzq.databinding.ItemImageBinding
import com.zenreria.zdzq.entity.Images

class ImageAdapter(
    private val onImageClick: (Images) -> Unit
) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {
    private var images: List<Images> = emptyList()
    /**
     * Captions repeat every ten rows and depend on position, not on the image: position 12 gives
     * 12 % 10 = 2, the third caption.
     */
    private val titles = listOf(
        "精美壁纸", "风景如画", "城市夜景",
        "自然风光", "艺术设计", "简约风格",
        "创意壁纸", "高清壁纸", "唯美风景",
        "建筑之美"
    )

    inner class ImageViewHolder(
        private val binding: ItemImageBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(image: Images, title: String) {
            // The listener captures the image from this bind, so a recycled holder always reports
            // the image it currently shows.
            binding.root.setOnClickListener {
                onImageClick(image)
            }
            
            Glide.with(binding.root)
                .load(image.url)
                .into(binding.ivImage)
            binding.tvImageTitle.text = title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = ItemImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val image = images[position]
        holder.bind(image, titles[position % titles.size])
    }

    override fun getItemCount(): Int = images.size

    fun setImages(newImages: List<Images>) {
        images = newImages
        notifyDataSetChanged()
    }
}
