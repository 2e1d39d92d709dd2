/*
 * Fills video cards from the item_video layout through BaseQuickAdapter, which calls convert for
 * each item. Each card loads a cover image with Glide and sets the title, time and type texts.
 */
package com.zenreria.zdzq.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R
import com.zenreria.zdzq.entity.Video

class VideoAdapter(data: MutableList<Video>) :
    BaseQuickAdapter<Video, BaseViewHolder>(R.layout.item_video, data) {

    override fun convert(holder: BaseViewHolder, item: Video) {

        val imageView = holder.getView<ImageView>(R.id.iv_video_cover)
        // The same drawable is shown while loading and when loading fails. The image is
        // centre-cropped to fill the cover view.
        Glide.with(context)
            .load(item.image)
            .placeholder(R.drawable.ic_launcher_background)
            .error(R.drawable.ic_launcher_background)
            .centerCrop()
            .into(imageView)

        // setText writes each Video field straight into its TextView by view id.
        holder.setText(R.id.tv_video_title, item.title)
        holder.setText(R.id.tv_video_time, item.time)
        holder.setText(R.id.tv_video_type, item.type)
    }
}
