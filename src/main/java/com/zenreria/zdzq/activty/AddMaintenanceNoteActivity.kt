/*
 * Screen for creating or editing a MaintenanceNote persisted through LitePal. When the
 * "extra_note_id" extra is absent or -1, it creates a note; any other id makes onCreate prefill
 * the fields via loadNote and makes saveNote write back to that record. selectedDate holds the
 * note's date: it starts at now and is changed by loadNote and by the date picker, and
 * updateDateText mirrors it into the date field after each change. saveNote requires a non-empty
 * trimmed title and content, and on a successful save it returns RESULT_OK and finishes.
 */
package com.zenreria.zdzq.activty

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zenreria.zdzq.databinding.ActivityAddMaintenanceNoteBinding
import com.zenreria.zdzq.entity.MaintenanceNote
import org.litepal.LitePal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AddMaintenanceNoteActivity : AppCompatActivity() {
    
    private lateinit var binding: ActivityAddMaintenanceNoteBinding
    /**
     * Starts at the moment the screen opens, so a new note is dated today unless the picker
     * changes it.
     */
    private var selectedDate: Date = Date()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddMaintenanceNoteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        
        // 初始化日期显示
        updateDateText()
        
        // 设置日期选择点击事件
        binding.dateText.setOnClickListener {
            showDatePicker()
        }
        
        // 设置保存按钮点击事件
        binding.saveButton.setOnClickListener {
            saveNote()
        }
        
        // 如果是编辑模式，加载已有数据
        val noteId = intent.getLongExtra("extra_note_id", -1)
        // A missing extra yields the default -1, which is treated the same as create mode.
        if (noteId != -1L) {
            loadNote(noteId)
        }
    }
    
    /**
     * 加载笔记数据
     */
    private fun loadNote(noteId: Long) {
        val note = LitePal.find(MaintenanceNote::class.java, noteId)
        if (note != null) {
            binding.noteTitleInput.setText(note.title)
            binding.noteContentInput.setText(note.content)
            selectedDate = note.date
            updateDateText()
            supportActionBar?.setTitle("编辑维护笔记")
        }
    }
    
    /**
     * 保存笔记
     */
    private fun saveNote() {
        val title = binding.noteTitleInput.text.toString().trim()
        val content = binding.noteContentInput.text.toString().trim()
        
        // 验证输入
        if (title.isEmpty()) {
            Toast.makeText(this, "请输入笔记标题", Toast.LENGTH_SHORT).show()
            return
        }
        
        if (content.isEmpty()) {
            Toast.makeText(this, "请输入笔记内容", Toast.LENGTH_SHORT).show()
            return
        }
        
        // 检查是否是编辑模式
        val noteId = intent.getLongExtra("extra_note_id", -1)
        // If no note has this id, a new object is filled in and saved instead.
        val note = if (noteId != -1L) {
            LitePal.find(MaintenanceNote::class.java, noteId) ?: MaintenanceNote()
        } else {
            MaintenanceNote()
        }
        
        // 更新笔记
        note.title = title
        note.content = content
        note.date = selectedDate
        note.updateTime = Date()
        // Only new notes get a createTime, so editing keeps the original creation time while
        // updateTime moves forward.
        if (noteId == -1L) {
            note.createTime = Date()
        }
        
        // 保存到数据库
        val success = note.save()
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
        binding.dateText.text = dateFormat.format(selectedDate)
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar up arrow acts as back, so it leaves without saving and without setting a
            // result.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
