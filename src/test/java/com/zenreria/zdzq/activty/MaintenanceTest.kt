/*
 * Exercises the three editor screens directly, each opened by its own intent, checking the
 * validation toasts, the fields stored through LitePal and that editing an existing record
 * rewrites the same row. open() builds a screen with an optional long id extra, type() fills a
 * field, and save() taps the save button. save() then reports whether the screen is finishing,
 * which is true only when validation passed and the record was written. Each edit test first
 * stores a record, reopens the editor with its id, and then asserts that the table still has one
 * row with the same id.
 */
package com.zenreria.zdzq.activty

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R
import com.zenreria.zdzq.entity.MaintenanceNote
import com.zenreria.zdzq.entity.MaintenanceTask
import com.zenreria.zdzq.entity.ResourceAllocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MaintenanceTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Formats stored dates for comparison in the same yyyy-MM-dd form that the date label shows.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * The extra is added only when a key is given, so id is ignored when creating a new record.
     */
    private fun <T : Activity> open(screen: Class<T>, extra: String? = null, id: Long = 0): T =
        Robolectric.buildActivity(screen, Intent(app, screen).apply { extra?.let { putExtra(it, id) } }).setup().get()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.save(): Boolean {
        findViewById<View>(R.id.btn_save).performClick()
        return isFinishing
    }

    @Test
    fun taskNeedsATitleAndSavesPriorityStatusAndPlannedDate() {
        val screen = open(AddMaintenanceTaskActivity::class.java)
        // Saving an empty form keeps the screen open and shows the title prompt as the latest
        // toast.
        assertFalse(screen.save())
        assertEquals("请输入任务标题", ShadowToast.getTextOfLatestToast())

        screen.type(R.id.et_task_title, "更换支座")
        screen.findViewById<RadioButton>(R.id.rb_priority_high).isChecked = true
        screen.findViewById<RadioButton>(R.id.rb_status_completed).isChecked = true
        screen.findViewById<View>(R.id.tv_planned_date).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months count from zero, so month 0 with day 15 is the date later shown as
            // 2025-01-15.
            updateDate(2025, 0, 15)
            getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        }
        // The label update from the picker's callback is settled on the main looper before the
        // label is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2025-01-15", screen.findViewById<TextView>(R.id.tv_planned_date).text.toString())
        assertTrue(screen.save())
        // The screen reports RESULT_OK to its caller before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val task = LitePal.order("id").findFirst(MaintenanceTask::class.java)!!
        assertEquals(listOf("更换支座", MaintenanceTask.PRIORITY_HIGH, MaintenanceTask.STATUS_COMPLETED, "2025-01-15"),
            listOf(task.title, task.priority, task.status, day.format(task.plannedDate)))
        // Choosing the completed status also stamps a completion time.
        assertNotNull(task.completedTime)
    }

    @Test
    fun editingATaskFillsTheFormAndUpdatesTheSameRow() {
        // An overdue status and a fixed createTime of 1000 ms let the test see that the form is
        // prefilled and that the edit keeps the original creation time.
        val task = MaintenanceTask(title = "巡检", status = MaintenanceTask.STATUS_OVERDUE, createTime = Date(1000)).apply { save() }
        val screen = open(AddMaintenanceTaskActivity::class.java, "extra_task_id", task.id)
        assertEquals("巡检", screen.findViewById<EditText>(R.id.et_task_title).text.toString())
        assertTrue(screen.findViewById<RadioButton>(R.id.rb_status_overdue).isChecked)
        screen.type(R.id.et_task_title, "复检")
        assertTrue(screen.save())
        val rows = LitePal.order("id").find(MaintenanceTask::class.java)
        assertEquals(1, rows.size)
        // A single row with the old id shows that the edit updated the row rather than inserting a
        // new one.
        assertEquals(listOf(task.id, "复检", Date(1000)), listOf(rows[0].id, rows[0].title, rows[0].createTime))
    }

    @Test
    fun noteNeedsTitleAndContentAndAnEditKeepsItsIdAndCreateTime() {
        val screen = open(AddMaintenanceNoteActivity::class.java)
        // Title is checked before content: the first save fails on the title, and the second, with
        // only a title, fails on the content.
        assertFalse(screen.save())
        assertEquals("请输入笔记标题", ShadowToast.getTextOfLatestToast())
        screen.type(R.id.et_note_title, "伸缩缝")
        assertFalse(screen.save())
        assertEquals("请输入笔记内容", ShadowToast.getTextOfLatestToast())
        screen.type(R.id.et_note_content, "清理")
        assertTrue(screen.save())

        val note = LitePal.order("id").findFirst(MaintenanceNote::class.java)!!
        val edit = open(AddMaintenanceNoteActivity::class.java, "extra_note_id", note.id)
        assertEquals("清理", edit.findViewById<EditText>(R.id.et_note_content).text.toString())
        edit.type(R.id.et_note_content, "已清理")
        assertTrue(edit.save())
        val rows = LitePal.order("id").find(MaintenanceNote::class.java)
        assertEquals(1, rows.size)
        // The edit keeps the id and createTime that the first save gave the note.
        assertEquals(listOf(note.id, "已清理", note.createTime), listOf(rows[0].id, rows[0].content, rows[0].createTime))
    }

    @Test
    fun resourceConfigNeedsTheThreeNumbersAndAnEditUpdatesItsRow() {
        val screen = open(AddResourceConfigActivity::class.java)
        screen.type(R.id.et_staff_count, "12")
        screen.type(R.id.et_equipment_count, "3")
        // Leaving only the budget empty is enough to block saving with the incomplete-form toast.
        assertFalse(screen.save())
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast())
        screen.type(R.id.et_budget_usage, "40")
        assertTrue(screen.save())

        val config = LitePal.order("id").findFirst(ResourceAllocation::class.java)!!
        // The numbers are stored as parsed integers, and the untouched description is stored as an
        // empty string.
        assertEquals(listOf(12, 3, 40, ""), listOf(config.staffCount, config.equipmentCount, config.budgetUsagePercent, config.description))
        val edit = open(AddResourceConfigActivity::class.java, AddResourceConfigActivity.EXTRA_CONFIG_ID, config.id)
        assertEquals("40", edit.findViewById<EditText>(R.id.et_budget_usage).text.toString())
        edit.type(R.id.et_budget_usage, "55")
        assertTrue(edit.save())
        val rows = LitePal.order("id").find(ResourceAllocation::class.java)
        // Comparing the whole table as id-to-budget pairs proves there is a single row whose
        // budget changed from 40 to 55.
        assertEquals(listOf(config.id to 55), rows.map { it.id to it.budgetUsagePercent })
    }
}
