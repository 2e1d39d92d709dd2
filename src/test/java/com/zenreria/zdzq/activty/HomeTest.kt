/*
 * Drives the home screen under Robolectric with LitePal storage, checking what its lists show at
 * start and where each tap leads. Every test starts the home from the package's launch intent. It
 * reads rows through row(), which settles the main looper and forces a layout so view holders
 * exist, and it follows navigation through opened(), which pops the next started intent. The add
 * tests go through addThrough, which stops the home while a real editor activity saves a record,
 * then brings the home back so it shows the new row.
 */
package com.zenreria.zdzq.activty

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R
import com.zenreria.zdzq.entity.BridgeDesign
import com.zenreria.zdzq.entity.Images
import com.zenreria.zdzq.entity.MaintenanceNote
import com.zenreria.zdzq.entity.MaintenanceTask
import com.zenreria.zdzq.awaitRed
import com.zenreria.zdzq.writeRedJpeg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Asserts that the launcher intent resolves to MainActivity before building it, so a manifest
     * change that moves the launcher entry fails here; setup() runs create, start and resume.
     */
    private fun home(): ActivityController<MainActivity> {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, launch).setup()
    }

    private fun MainActivity.row(list: Int, position: Int): View {
        // Idling the main looper first lets any posted adapter updates land before the list is
        // laid out.
        shadowOf(Looper.getMainLooper()).idle()
        val recycler = findViewById<RecyclerView>(list)
        recycler.scrollToPosition(position)
        // measure(0, 0) passes unspecified specs, and the fixed 1000 by 4000 layout gives the list
        // room to bind the scrolled-to row; without a layout findViewHolderForAdapterPosition
        // returns null and the !! throws.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 4000)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Each call consumes one intent from the shadow's queue, so a test must read it once per tap,
     * in the same order as the taps.
     */
    private fun MainActivity.opened(): android.content.Intent = shadowOf(this).nextStartedActivity

    /** Taps [button] on the home, fills in and saves the screen it opens, and returns to the home. */
    private fun ActivityController<MainActivity>.addThrough(button: Int, vararg fields: Pair<Int, String>) {
        get().findViewById<View>(button).performClick()
        // The editor is built from the intent's component class, so the test follows whichever
        // screen the button actually starts.
        val add = get().opened()
        // Pausing and stopping the home mirrors it going to the background behind the editor, so
        // the later restart runs the same lifecycle a device would.
        pause().stop()
        val editor = Robolectric.buildActivity(Class.forName(add.component!!.className).asSubclass(Activity::class.java), add).setup().get()
        fields.forEach { (id, text) -> editor.findViewById<EditText>(id).setText(text) }
        editor.findViewById<View>(R.id.btn_save).performClick()
        // A finishing editor means its validation passed and the record was stored; a failed save
        // would leave it open and fail here.
        assertTrue(editor.isFinishing)
        // The assertions after addThrough expect the home to show the saved record once it has
        // come back through restart, start and resume.
        restart().start().resume()
    }

    @Test
    fun startShowsShippedWallpapersEmptyListsAndLeadsToEachScreen() {
        val activity = home().get()
        // The six wallpapers are already in the database before any test writes; ordering by id
        // lets images[2] match banner position 2.
        val images = LitePal.order("id").find(Images::class.java)
        assertEquals(6, images.size)
        assertEquals(6, activity.findViewById<RecyclerView>(R.id.rv_banner).adapter!!.itemCount)
        // The bridge list holds one tile even though no design has been saved, while the task and
        // note lists stay empty and the empty view shows.
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.rv_bridges).adapter!!.itemCount)
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rv_tasks).adapter!!.itemCount)
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rv_notes).adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_view).visibility)

        // Category position 1 is the one whose name is checked and whose tap must pass that same
        // name as extra_category.
        val category = activity.row(R.id.rv_categories, 1)
        assertEquals("风景", category.findViewById<TextView>(R.id.tv_category_name).text.toString())
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.rv_categories).adapter!!.itemCount)
        category.performClick()
        assertEquals("风景", activity.opened().getStringExtra("extra_category"))
        activity.row(R.id.rv_banner, 2).performClick()
        assertEquals(images[2].id, activity.opened().getLongExtra("extra_image_id", -1))
        // The video button opens the list with the category string that stands for all videos.
        activity.findViewById<View>(R.id.btn_videos).performClick()
        val videos = activity.opened()
        assertEquals(VideoListActivity::class.java.name, videos.component!!.className)
        assertEquals("全部", videos.getStringExtra("category"))
        activity.row(R.id.rv_bridges, 0).performClick()
        assertEquals(BridgeDrawingActivity::class.java.name, activity.opened().component!!.className)
        activity.findViewById<View>(R.id.fab_add).performClick()
        assertEquals(AddResourceConfigActivity::class.java.name, activity.opened().component!!.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun savedDesignShowsAsTileWithItsImageThatOpensItsDetail() {
        writeRedJpeg(File(app.filesDir, "red.jpg"))
        // The design is saved before the home starts, so it is loaded at creation. Its imageUrl is
        // only the file name written into filesDir just above, and NATIVE graphics mode gives
        // awaitRed a really decoded bitmap.
        val design = BridgeDesign(name = "江心桥", imageUrl = "red.jpg", span = 3162f, height = 25f).apply { save() }
        val activity = home().get()
        val tile = activity.row(R.id.rv_bridges, 0)
        tile.findViewById<ImageView>(R.id.iv_bridge_image).awaitRed()
        assertEquals("江心桥", tile.findViewById<TextView>(R.id.tv_bridge_name).text.toString())
        // The test expects span 3162 to be shown as 3.2 km, in thousands with one decimal.
        assertEquals("跨度：3.2 km", tile.findViewById<TextView>(R.id.tv_bridge_span).text.toString())
        assertEquals("适用：大跨径", tile.findViewById<TextView>(R.id.tv_bridge_usage).text.toString())
        tile.performClick()
        val detail = activity.opened()
        assertEquals(BridgeDetailActivity::class.java.name, detail.component!!.className)
        // The tile passes the saved row's LitePal id, not its list position.
        assertEquals(design.id, detail.getLongExtra(BridgeDetailActivity.EXTRA_BRIDGE_ID, 0))
    }

    @Test
    fun taskSavedOnItsScreenIsMarkedCompletedByATapAndThenOpensForEditing() {
        val home = home()
        // No priority radio is touched, so the task keeps the form's default priority, which the
        // row shows in the orange colour.
        home.addThrough(R.id.btn_add_task, R.id.et_task_title to "检查支座")
        val task = LitePal.order("id").findFirst(MaintenanceTask::class.java)!!
        val activity = home.get()
        val row = activity.row(R.id.rv_tasks, 0)
        assertEquals("检查支座", row.findViewById<TextView>(R.id.tv_task_title).text.toString())
        assertEquals(app.getColor(R.color.orange), (row.findViewById<View>(R.id.view_priority).background as ColorDrawable).color)
        assertEquals(View.GONE, row.findViewById<View>(R.id.iv_completed).visibility)
        // The first tap on an open task writes the completed status straight to the database
        // instead of opening the editor.
        row.performClick()
        assertEquals(MaintenanceTask.STATUS_COMPLETED, LitePal.find(MaintenanceTask::class.java, task.id)!!.status)
        // The row is fetched again because the tap rebinds it with the completed icon.
        val completed = activity.row(R.id.rv_tasks, 0)
        assertEquals(View.VISIBLE, completed.findViewById<View>(R.id.iv_completed).visibility)
        // Once the task is completed, the same tap opens the task editor with the row's id.
        completed.performClick()
        val edit = activity.opened()
        assertEquals(AddMaintenanceTaskActivity::class.java.name, edit.component!!.className)
        assertEquals(task.id, edit.getLongExtra("extra_task_id", -1))
    }

    @Test
    fun noteSavedOnItsScreenAppearsInTheHomeListOnReturnAndOpensForEditing() {
        val home = home()
        home.addThrough(R.id.btn_add_note, R.id.et_note_title to "伸缩缝清理", R.id.et_note_content to "清除杂物")
        val note = LitePal.order("id").findFirst(MaintenanceNote::class.java)!!
        val row = home.get().row(R.id.rv_notes, 0)
        assertEquals("伸缩缝清理", row.findViewById<TextView>(R.id.tv_title).text.toString())
        // The date view shows only the day of the month, in the default locale, and the note was
        // created today.
        assertEquals(SimpleDateFormat("d", Locale.getDefault()).format(Date()), row.findViewById<TextView>(R.id.tv_date).text.toString())
        row.performClick()
        assertEquals(note.id, home.get().opened().getLongExtra("extra_note_id", -1))
    }

    @Test
    fun configSavedOnItsScreenReplacesTheEmptyViewOnReturnAndOpensForEditing() {
        val home = home()
        // All three numeric fields are filled because the config screen refuses to save while any
        // of them is empty.
        home.addThrough(R.id.fab_add, R.id.et_staff_count to "12", R.id.et_equipment_count to "3", R.id.et_budget_usage to "40")
        val activity = home.get()
        // A saved config hides the empty view and fills recycler_view instead.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty_view).visibility)
        val row = activity.row(R.id.recycler_view, 0)
        assertEquals("维护人员数量: 12人", row.findViewById<TextView>(R.id.tv_staff_count).text.toString())
        row.performClick()
        val edit = activity.opened()
        assertEquals(AddResourceConfigActivity::class.java.name, edit.component!!.className)
        // Only a positive id is checked, since the config's row id is not read from the database
        // here.
        assertTrue(edit.getLongExtra(AddResourceConfigActivity.EXTRA_CONFIG_ID, -1) > 0)
    }
}
