/*
 * Screen for creating or editing a MaintenanceTask persisted through LitePal, following the same
 * create/edit rule as the note screen but keyed by "extra_task_id". When an id is present,
 * loadTask copies the title, description, planned date, priority and status into the inputs and
 * radio buttons. saveTask reads them back, with only the title required, and stores them on the
 * found or new record. selectedDate holds the planned date and is changed by loadTask and the date
 * picker; updateDateText shows it. On a successful save the screen returns RESULT_OK and finishes,
 * and on failure it stays open with a toast.
 */
package com.zenreria.zdzq.activty

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zenreria.zdzq.databinding.ActivityAddMaintenanceTaskBinding
import com.zenreria.zdzq.entity.MaintenanceTask
import org.litepal.LitePal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AddMaintenanceTaskActivity : AppCompatActivity() {
    
    private lateinit var binding: ActivityAddMaintenanceTaskBinding
    /**
     * Defaults to now, so a new task is planned for today unless the picker changes it.
     */
    private var selectedDate: Date = Date()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddMaintenanceTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        
        // 初始化日期显示
        updateDateText()
        
        // 设置日期选择点击事件
        binding.plannedDateText.setOnClickListener {
            showDatePicker()
        }
        
        // 设置保存按钮点击事件
        binding.saveButton.setOnClickListener {
            saveTask()
        }
        
        // 如果是编辑模式，加载已有数据
        val taskId = intent.getLongExtra("extra_task_id", -1)
        if (taskId != -1L) {
            loadTask(taskId)
        }
    }
    
    /**
     * 加载任务数据
     */
    private fun loadTask(taskId: Long) {
        val task = LitePal.find(MaintenanceTask::class.java, taskId)
        if (task != null) {
            binding.titleInput.setText(task.title)
            binding.descriptionInput.setText(task.description)
            selectedDate = task.plannedDate
            updateDateText()
            
            // 设置优先级
            when (task.priority) {
                MaintenanceTask.PRIORITY_LOW -> binding.priorityLowButton.isChecked = true
                MaintenanceTask.PRIORITY_NORMAL -> binding.priorityNormalButton.isChecked = true
                MaintenanceTask.PRIORITY_HIGH -> binding.priorityHighButton.isChecked = true
            }
            
            // 设置状态
            when (task.status) {
                MaintenanceTask.STATUS_PENDING -> binding.statusPendingButton.isChecked = true
                MaintenanceTask.STATUS_COMPLETED -> binding.statusCompletedButton.isChecked = true
                MaintenanceTask.STATUS_OVERDUE -> binding.statusOverdueButton.isChecked = true
            }
            
            supportActionBar?.setTitle("编辑维护任务")
        }
    }
    
    /**
     * 保存任务
     */
    private fun saveTask() {
        val title = binding.titleInput.text.toString().trim()
        val description = binding.descriptionInput.text.toString().trim()
        
        // 验证输入
        if (title.isEmpty()) {
            Toast.makeText(this, "请输入任务标题", Toast.LENGTH_SHORT).show()
            return
        }
        
        // 检查是否是编辑模式
        val taskId = intent.getLongExtra("extra_task_id", -1)
        val task = if (taskId != -1L) {
            // If no task has this id, a new object is filled in and saved instead.
            LitePal.find(MaintenanceTask::class.java, taskId) ?: MaintenanceTask()
        } else {
            MaintenanceTask()
        }
        
        // 获取优先级
        val priority = when {
            binding.priorityLowButton.isChecked -> MaintenanceTask.PRIORITY_LOW
            binding.priorityNormalButton.isChecked -> MaintenanceTask.PRIORITY_NORMAL
            binding.priorityHighButton.isChecked -> MaintenanceTask.PRIORITY_HIGH
            else -> MaintenanceTask.PRIORITY_NORMAL
        }
        
        // 获取状态
        val status = when {
            binding.statusPendingButton.isChecked -> MaintenanceTask.STATUS_PENDING
            binding.statusCompletedButton.isChecked -> MaintenanceTask.STATUS_COMPLETED
            binding.statusOverdueButton.isChecked -> MaintenanceTask.STATUS_OVERDUE
            else -> MaintenanceTask.STATUS_PENDING
        }
        
        // 更新任务
        task.title = title
        task.description = description
        task.plannedDate = selectedDate
        task.priority = priority
        task.status = status
        task.updateTime = Date()
        // completedTime is reset on every save while the status is completed, so re-saving a
        // finished task moves it forward. Switching away from completed leaves the earlier value
        // in place.
        if (status == MaintenanceTask.STATUS_COMPLETED) {
            task.completedTime = Date()
        }
        // Only new tasks get a createTime, so edits keep the original one.
        if (taskId == -1L) {
            task.createTime = Date()
        }
        
        // 保存到数据库
        val success = task.save()
        if (success) {
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show()
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            Toast.makeText(this, "保存失败，请重试", Toast.LENGTH_SHORT).show()
        }
    }
    
    /**
     * 显示日期选择对话框
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        calendar.time = selectedDate
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        
        DatePickerDialog(this, { _, selectedYear, selectedMonth, selectedDay ->
            calendar.set(selectedYear, selectedMonth, selectedDay)
            selectedDate = calendar.time
            updateDateText()
        }, year, month, day).show()
    }
    
    /**
     * 更新日期显示
     */
    private fun updateDateText() {
        binding.plannedDateText.text = dateFormat.format(selectedDate)
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow acts as back, leaving without saving or setting a result.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
