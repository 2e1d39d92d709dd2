/*
 * Lists bridge designs as cards followed by one trailing add tile in the same RecyclerView.
 * Positions below items.size map to designs and the last position maps to the tile, so
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree on that split. Tapping a
 * card hands its BridgeDesign to onItemClick, and tapping the tile calls onAddClick. Each card
 * formats span, height and curvature as text and loads its picture from app-private storage.
 */
package com.zenreria.zdzq.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R
import com.zenreria.zdzq.entity.BridgeDesign

import java.io.File

class BridgeDesignAdapter(
    private val onItemClick: (BridgeDesign) -> Unit,
    private val onAddClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list: setData clears it and copies the new entries in, so later
     * changes to the caller's list do not reach it.
     */
    private val items = mutableListOf<BridgeDesign>()

    companion object {
        private const val VIEW_TYPE_BRIDGE = 0
        private const val VIEW_TYPE_ADD = 1
    }

    fun setData(newData: List<BridgeDesign>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * The extra row is the add tile, so with no designs the list still shows that single tile at
     * position 0.
     */
    override fun getItemCount(): Int = items.size + 1

    override fun getItemViewType(position: Int): Int {
        // With 3 designs, positions 0 to 2 are cards and position 3 is the add tile.
        return if (position < items.size) VIEW_TYPE_BRIDGE else VIEW_TYPE_ADD
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_BRIDGE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_bridge_type, parent, false)
                BridgeViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_bridge_add, parent, false)
                AddViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BridgeViewHolder -> {
                // Only positions below items.size get a BridgeViewHolder, so this index stays in
                // range.
                val bridge = items[position]
                holder.bind(bridge)
                holder.itemView.setOnClickListener {
                    onItemClick(bridge)
                }
            }
            is AddViewHolder -> {
                holder.itemView.setOnClickListener {
                    onAddClick()
                }
            }
        }
    }

    class BridgeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.iv_bridge_image)
        private val nameText: TextView = itemView.findViewById(R.id.tv_bridge_name)
        private val spanText: TextView = itemView.findViewById(R.id.tv_bridge_span)
        private val param1Text: TextView = itemView.findViewById(R.id.tv_bridge_param1)
        private val param2Text: TextView = itemView.findViewById(R.id.tv_bridge_param2)
        private val usageText: TextView = itemView.findViewById(R.id.tv_bridge_usage)

        fun bind(bridge: BridgeDesign) {
            nameText.text = bridge.name
            
            // 显示跨度
            val spanDisplay = if (bridge.span >= 1000) {
                "跨度：${String.format("%.1f", bridge.span / 1000)} km"
            } else {
                "跨度：${bridge.span.toInt()} m"
            }
            spanText.text = spanDisplay
            
            // 显示参数信息（高度、曲率等）
            param1Text.text = "高度：${bridge.height.toInt()} m"
            param2Text.text = "曲率：${String.format("%.1f", bridge.curvature)}"
            
            // 显示适用范围（根据跨度分类）
            val usageText = when {
                bridge.span > 5000 -> "适用：特大跨径"
                bridge.span > 1000 -> "适用：大跨径"
                bridge.span > 500 -> "适用：中等跨径"
                else -> "适用：小跨径"
            }
            this.usageText.text = usageText

            // 加载图片
            if (bridge.imageUrl.isNotEmpty()) {
                try {
                    // imageUrl is treated as a path relative to the app's files directory, not as
                    // a web address.
                    val file = File(itemView.context.filesDir, bridge.imageUrl)
                    if (file.exists()) {
                        Glide.with(itemView.context)
                            .load(file)
                            .placeholder(R.drawable.placeholder_bridge)
                            .error(R.drawable.placeholder_bridge)
                            .centerCrop()
                            .into(imageView)
                    } else {
                        imageView.setImageResource(R.drawable.placeholder_bridge)
                    }
                } catch (e: Exception) {
                    // Any failure while building or checking the file still sets the placeholder,
                    // so a recycled row never keeps the previous card's picture.
                    e.printStackTrace()
                    imageView.setImageResource(R.drawable.placeholder_bridge)
                }
            } else {
                imageView.setImageResource(R.drawable.placeholder_bridge)
            }
        }
    }

    class AddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
