/*
 * Supplies stored images to a RecyclerView as banner slides, each with a Glide-loaded picture and
 * a caption. setImages replaces the whole list and redraws every row. The click listener is read
 * at click time, so it may be set before or after the data.
 */
package com.zenreria.zdzq.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zenreria.zdzq.databinding.ItemBannerBinding
import com.zenreria.zdzq.entity.Images

class BannerAdapter : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {
    private var images: List<Images> = emptyList()
    /**
     * With one entry, position % titles.size is always 0, so every slide gets this caption;
     * position 4 gives 4 % 1 = 0.
     */
    private val titles = listOf("精美壁纸精选")

    private var onItemClickListener: ((Images) -> Unit)? = null

    class BannerViewHolder(
        private val binding: ItemBannerBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(image: Images, title: String) {
            Glide.with(binding.root)
                .load(image.url)
                .into(binding.ivBanner)
            binding.tvTitle.text = title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = ItemBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val image = images[position]
        holder.bind(image, titles[position % titles.size])
        holder.itemView.setOnClickListener {
            // Reads the list again at click time, using the position captured when the row was
            // bound, not the image passed to bind.
            onItemClickListener?.invoke(images[position])
        }
    }

    override fun getItemCount(): Int = images.size

    fun setOnItemClickListener(listener: (Images) -> Unit) {
        onItemClickListener = listener
    }

    fun setImages(newImages: List<Images>) {
        images = newImages
        notifyDataSetChanged()
    }
}
