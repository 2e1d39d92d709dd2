/*
 * Lists resource allocation records with staff count, equipment count, budget percentage, an
 * optional description and creation date. The adapter keeps the list it is given rather than a
 * copy, and setConfigs swaps in a new list reference. The click callback is stored through
 * setListener and looked up when a row is tapped.
 */
package com.zenreria.zdzq.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R
import com.zenreria.zdzq.entity.ResourceAllocation

import java.text.SimpleDateFormat
import java.util.Locale

//资源配置适配器
class ResourceConfigAdapter(private var configs: List<ResourceAllocation>) :
    RecyclerView.Adapter<ResourceConfigAdapter.ViewHolder>() {

    /**
     * This is read when a row is tapped, not when it is bound, so setting it after rows are shown
     * still takes effect. While it is null, taps do nothing.
     */
    private var listener: ((ResourceAllocation) -> Unit)? = null

    fun setListener(listener: (ResourceAllocation) -> Unit) {
        this.listener = listener
    }

    fun setConfigs(newConfigs: List<ResourceAllocation>) {
        configs = newConfigs
        notifyDataSetChanged()
    }

    /**
     * A nested class, not inner, so it cannot reach adapter state and builds its own date
     * formatter.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvStaffCount: TextView = itemView.findViewById(R.id.tv_staff_count)
        private val tvEquipmentCount: TextView = itemView.findViewById(R.id.tv_equipment_count)
        private val tvBudgetUsage: TextView = itemView.findViewById(R.id.tv_budget_usage)
        private val tvDescription: TextView = itemView.findViewById(R.id.tv_description)
        private val tvCreateTime: TextView = itemView.findViewById(R.id.tv_create_time)

        fun bind(config: ResourceAllocation) {
            tvStaffCount.text = "维护人员数量: ${config.staffCount}人"
            tvEquipmentCount.text = "设备数量: ${config.equipmentCount}台"
            tvBudgetUsage.text = "预算使用: ${config.budgetUsagePercent}%"
            
            // Both branches set visibility because a recycled holder may still be hidden from an
            // earlier row. A null or empty description hides the view.
            if (config.description.isNullOrEmpty()) {
                tvDescription.visibility = View.GONE
            } else {
                tvDescription.visibility = View.VISIBLE
                tvDescription.text = config.description
            }
            
            // A new formatter is made on every bind and prints a four-digit year, month and day
            // joined by dashes.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            tvCreateTime.text = "创建时间: ${sdf.format(config.createTime)}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_resource_config, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val config = configs[position]
        holder.bind(config)
        holder.itemView.setOnClickListener { 
            listener?.invoke(config)
        }
    }

    override fun getItemCount(): Int = configs.size
}
