/*
 * Shows maintenance tasks with a title, planned date, priority colour bar and completed mark.
 * Tapping a task that is not completed sets its status to completed on that same object and calls
 * statusChangeListener. Tapping a task that is already completed calls taskClickListener instead.
 * The adapter does not redraw the row after the status change, so the mark appears on a later
 * bind, such as after setTasks.
 */
package com.zenreria.zdzq.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R
import com.zenreria.zdzq.databinding.ItemMaintenanceTaskBinding
import com.zenreria.zdzq.entity.MaintenanceTask

import java.text.SimpleDateFormat
import java.util.Locale

//维护任务适配器
class MaintenanceTaskAdapter : RecyclerView.Adapter<MaintenanceTaskAdapter.TaskViewHolder>() {

    private val tasks = mutableListOf<MaintenanceTask>()
    /**
     * Formats the planned date as a four-digit year, two-digit month and two-digit day joined by
     * dashes.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    // 任务点击监听器
    var taskClickListener: ((MaintenanceTask) -> Unit)? = null

    // 状态改变监听器
    var statusChangeListener: ((MaintenanceTask) -> Unit)? = null

    // ViewHolder
    inner class TaskViewHolder(private val binding: ItemMaintenanceTaskBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(task: MaintenanceTask) {
            binding.apply {
                // 设置标题
                tvTaskTitle.text = task.title

                // 设置计划时间
                tvPlannedDate.text = "计划时间：${dateFormat.format(task.plannedDate)}"

                // 设置优先级颜色
                val priorityColor = when (task.priority) {
                    // Maps the three known priority constants to green, orange and red. Any other
                    // value falls through to gray.
                    MaintenanceTask.PRIORITY_LOW -> R.color.green
                    MaintenanceTask.PRIORITY_NORMAL -> R.color.orange
                    MaintenanceTask.PRIORITY_HIGH -> R.color.red
                    else -> R.color.gray
                }
                // Uses the colour resource as the bar's background.
                viewPriority.setBackgroundResource(priorityColor)

                // 设置完成状态
                ivCompleted.visibility = if (task.status == MaintenanceTask.STATUS_COMPLETED) View.VISIBLE else View.GONE
            }
            // The listener is set again on every bind, so it acts on the task bound to this row.
            // It reads the task's status at tap time, not at bind time.
            binding.root.setOnClickListener {
                // The tasks list holds the same objects passed to setTasks, so this assignment
                // changes the caller's task too. If statusChangeListener is null, the status still
                // changes and nothing is reported.
                if (task.status != MaintenanceTask.STATUS_COMPLETED) {
                    // 更新为已完成
                    task.status = MaintenanceTask.STATUS_COMPLETED
                    statusChangeListener?.invoke(task)

                } else {
                    // 点击已完成任务
                    taskClickListener?.invoke(task)
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val binding = ItemMaintenanceTaskBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TaskViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        holder.bind(tasks[position])
    }

    override fun getItemCount(): Int = tasks.size

    fun setTasks(newTasks: List<MaintenanceTask>) {
        tasks.clear()
        tasks.addAll(newTasks)
        notifyDataSetChanged()
    }
}
