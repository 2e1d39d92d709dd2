/*
 * Shows category names in a RecyclerView, each with a cover image looked up by name in a map
 * passed in with the names. setData swaps both at once and redraws everything. A tap passes the
 * category name to onCategoryClick.
 */
package com.zenreria.zdzq.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zenreria.zdzq.databinding.ItemCategoryBinding
import com.zenreria.zdzq.entity.Images

class CategoryAdapter(
    private val onCategoryClick: (String) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    private var categories: List<String> = emptyList()
    private var categoryImages: Map<String, Images> = emptyMap()

    /**
     * Inner so that bind can reach the adapter's onCategoryClick.
     */
    inner class CategoryViewHolder(
        private val binding: ItemCategoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        // image may be null when a category has no entry in the map. Then the picture of a
        // recycled holder is cleared.
        fun bind(category: String, image: Images?) {
            binding.root.setOnClickListener {
                onCategoryClick(category)
            }
            
            binding.tvCategoryName.text = category
            image?.let {
                Glide.with(binding.root)
                    .load(it.url)
                    .into(binding.ivCategory)
            } ?: Glide.with(binding.root).clear(binding.ivCategory)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        // A category missing from the map gets null here, and bind handles that by clearing the
        // picture.
        holder.bind(category, categoryImages[category])
    }

    override fun getItemCount(): Int = categories.size

    /**
     * The names decide the rows and their count, and the map only supplies pictures, so map keys
     * with no listed name are never shown.
     */
    fun setData(newCategories: List<String>, newCategoryImages: Map<String, Images>) {
        categories = newCategories
        categoryImages = newCategoryImages
        notifyDataSetChanged()
    }
}
