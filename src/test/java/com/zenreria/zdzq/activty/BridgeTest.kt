/*
 * Drives the bridge drawing and detail screens under Robolectric with native graphics, so
 * screenshots of BridgeDrawingView have real pixels to test. The drawing tests move sliders, pick
 * tool cards and send touches, then read labels, view values and pixel colours. The save tests go
 * through the name dialog and check the LitePal row and the image file. The detail tests open a
 * stored design by id, follow edit and delete, and check what each leaves behind.
 */
package com.zenreria.zdzq.activty

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R
import com.zenreria.zdzq.entity.BridgeDesign
import com.zenreria.zdzq.awaitRed
import com.zenreria.zdzq.writeRedJpeg
import com.zenreria.zdzq.view.BridgeDrawingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BridgeTest {

    /**
     * These are the exact paint colours the view uses, arch for arches and anchors and line for
     * lines; the pixel checks compare against them by equality.
     */
    private val arch = Color.parseColor("#4CD964")
    private val line = Color.parseColor("#4A90E2")

    private fun drawing() = Robolectric.buildActivity(BridgeDrawingActivity::class.java).setup().get()

    /**
     * Returns the controller rather than the activity, so a test can drive its lifecycle later.
     */
    private fun detail(id: Long) = Robolectric.buildActivity(BridgeDetailActivity::class.java,
        android.content.Intent(RuntimeEnvironment.getApplication(), BridgeDetailActivity::class.java)
            .putExtra(BridgeDetailActivity.EXTRA_BRIDGE_ID, id)).setup()

    /** The leftmost column that holds a pixel of [color], or -1. */
    private fun Bitmap.leftmost(color: Int): Int =
        (0 until width).firstOrNull { x -> (0 until height).any { y -> getPixel(x, y) == color } } ?: -1

    /**
     * Sends a one-pointer event at (x, y) with down time 0 through the view's normal touch
     * handling.
     */
    private fun BridgeDrawingView.touch(action: Int, x: Float, y: Float) =
        dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))

    @Test
    fun slidersSetTheViewAndLabelsAndRedrawTheArch() {
        val activity = drawing()
        val view = activity.findViewById<BridgeDrawingView>(R.id.drawing_view)
        // Setting progress fires the change listener, so the labels and the view update at once
        // without a drag.
        activity.findViewById<SeekBar>(R.id.sb_span).progress = 25
        val narrow = view.getBridgeScreenshot().leftmost(arch)
        activity.findViewById<SeekBar>(R.id.sb_span).progress = 75
        // Progress 75 gives a span of 3162, shown rounded as 3.2km.
        assertEquals("3.2km", activity.findViewById<TextView>(R.id.tv_span_value).text.toString())
        assertEquals(3162f, view.spanValue)
        // A wider span moves the arch's leftmost pixel further left; the range also rejects -1, so
        // the arch must still be found.
        assertTrue(view.getBridgeScreenshot().leftmost(arch) in 0 until narrow)
        activity.findViewById<SeekBar>(R.id.sb_height).progress = 30
        assertEquals("15m", activity.findViewById<TextView>(R.id.tv_height_value).text.toString())
        assertEquals(15f, view.heightValue, 0.0001f)
        activity.findViewById<SeekBar>(R.id.sb_curvature).progress = 84
        assertEquals("0.8", activity.findViewById<TextView>(R.id.tv_curvature_value).text.toString())
        assertEquals(0.84f, view.curvatureValue, 0.0001f)
    }

    @Test
    fun toolCardsSwitchTheToolAndTouchesAddAnchorsLinesAndMeasures() {
        val activity = drawing()
        val view = activity.findViewById<BridgeDrawingView>(R.id.drawing_view)
        fun card(id: Int) = activity.findViewById<CardView>(id).cardBackgroundColor.defaultColor
        // The bridge tool is selected at start, so its card is white; the checks below show that
        // unselected cards are light blue.
        assertEquals(activity.getColor(R.color.white), card(R.id.cv_tool_bridge))

        activity.findViewById<View>(R.id.cv_tool_anchor).performClick()
        assertEquals(BridgeDrawingView.DrawingTool.ANCHOR, view.currentTool)
        assertEquals(activity.getColor(R.color.white), card(R.id.cv_tool_anchor))
        assertEquals(activity.getColor(R.color.light_blue), card(R.id.cv_tool_bridge))
        view.touch(MotionEvent.ACTION_DOWN, 40f, 40f)
        // An anchor is drawn at the touch point in the arch colour.
        assertEquals(arch, view.getBridgeScreenshot().getPixel(40, 40))

        activity.findViewById<View>(R.id.cv_tool_line).performClick()
        assertEquals(activity.getColor(R.color.light_blue), card(R.id.cv_tool_anchor))
        view.touch(MotionEvent.ACTION_DOWN, 10f, 100f)
        view.touch(MotionEvent.ACTION_UP, 200f, 100f)
        // A line runs from the down point to the up point; x 12 lies on it just past the start.
        assertEquals(line, view.getBridgeScreenshot().getPixel(12, 100))

        activity.findViewById<View>(R.id.cv_tool_measure).performClick()
        assertEquals(BridgeDrawingView.DrawingTool.MEASURE, view.currentTool)
        view.touch(MotionEvent.ACTION_DOWN, 10f, 150f)
        view.touch(MotionEvent.ACTION_UP, 200f, 150f)
        val shot = view.getBridgeScreenshot()
        // The measured segment is drawn like the line tool's, and its middle is (105, 150), which
        // is why the white-text search below spans x 105 to 200 and y 130 to 149.
        assertEquals(line, shot.getPixel(12, 150))
        // The measured length is written above the segment's middle.
        assertTrue((105..200).any { x -> (130..149).any { y -> shot.getPixel(x, y) == Color.WHITE } })
    }

    @Test
    fun saveNeedsANameThenStoresTheViewValuesAndAJpeg() {
        val activity = drawing()
        activity.findViewById<SeekBar>(R.id.sb_span).progress = 75
        activity.findViewById<View>(R.id.cv_save).performClick()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        // Saving with an empty name shows a prompt toast, keeps the dialog open and writes no row.
        dialog.findViewById<View>(R.id.btn_save).performClick()
        assertEquals("请输入桥梁名称", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertNull(LitePal.order("id").findFirst(BridgeDesign::class.java))

        // Surrounding spaces are trimmed before the name is stored.
        dialog.findViewById<EditText>(R.id.et_bridge_name).setText("  江心桥 ")
        dialog.findViewById<View>(R.id.btn_save).performClick()
        val saved = LitePal.order("id").findFirst(BridgeDesign::class.java)!!
        val view = activity.findViewById<BridgeDrawingView>(R.id.drawing_view)
        assertEquals("江心桥", saved.name)
        assertEquals(listOf(view.spanValue, view.heightValue, view.curvatureValue), listOf(saved.span, saved.height, saved.curvature))
        // The image path is relative to filesDir: bridge_images/BRIDGE_, eight digits, an
        // underscore, six digits, then .jpg.
        assertTrue(saved.imageUrl.matches(Regex("bridge_images/BRIDGE_\\d{8}_\\d{6}\\.jpg")))
        assertTrue(File(activity.filesDir, saved.imageUrl).length() > 0)
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun detailShowsTheDesignWithItsImageAndDeleteRemovesRowAndFile() {
        val app = RuntimeEnvironment.getApplication()
        // A real red JPEG is written first, so awaitRed can tell the loaded image from a
        // placeholder.
        val image = File(app.filesDir, "bridge_images/red.jpg").also(::writeRedJpeg)
        val design = BridgeDesign(name = "江心桥", imageUrl = "bridge_images/red.jpg", span = 700f, height = 25f,
            curvature = 0.84f, description = "钢拱").apply { save() }

        val detail = detail(design.id).get()
        fun text(id: Int) = detail.findViewById<TextView>(id).text.toString()
        // Here span and height have a space before m, unlike the drawing screen's labels, and
        // curvature 0.84 shows as 0.8.
        assertEquals(listOf("江心桥", "700 m", "25 m", "0.8", "中等跨径", "钢拱"),
            listOf(R.id.tv_bridge_name, R.id.tv_span_value, R.id.tv_height_value, R.id.tv_curvature_value,
                R.id.tv_usage_value, R.id.tv_description).map(::text))
        detail.findViewById<ImageView>(R.id.iv_bridge_image).awaitRed()

        detail.findViewById<View>(R.id.btn_edit).performClick()
        // Edit only starts BridgeDrawingActivity; the next test follows that intent.
        assertEquals(BridgeDrawingActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        detail.findViewById<View>(R.id.btn_delete).performClick()
        assertNull(LitePal.find(BridgeDesign::class.java, design.id))
        // Delete removes both the row and the image file, then closes the screen.
        assertFalse(image.exists())
        assertTrue(detail.isFinishing)
    }

    @Test
    fun editFromTheDetailLoadsTheDesignAndSavesOverIt() {
        // The design has no imageUrl and a fixed createTime of Date(0), so the save below can be
        // checked for keeping it.
        val design = BridgeDesign(name = "江心桥", span = 3162f, height = 15f, curvature = 0.84f, description = "钢拱",
            createTime = Date(0)).apply { save() }
        val detail = detail(design.id)
        detail.get().findViewById<View>(R.id.btn_edit).performClick()
        // The drawing screen is built from the intent the detail started, so it receives the
        // design id that intent carries.
        val drawing = Robolectric.buildActivity(BridgeDrawingActivity::class.java,
            shadowOf(detail.get()).nextStartedActivity).setup().get()
        fun text(id: Int) = drawing.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("3.2km", "15m", "0.8"), listOf(R.id.tv_span_value, R.id.tv_height_value, R.id.tv_curvature_value).map(::text))

        drawing.findViewById<SeekBar>(R.id.sb_span).progress = 25
        drawing.findViewById<View>(R.id.cv_save).performClick()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        assertEquals("江心桥", dialog.findViewById<EditText>(R.id.et_bridge_name).text.toString())
        dialog.findViewById<View>(R.id.btn_save).performClick()
        // single() shows that the save updated the row in place instead of adding a second one.
        val saved = LitePal.order("id").find(BridgeDesign::class.java).single()
        // Progress 25 gives a span of 550; curvature, description and createTime keep their stored
        // values.
        assertEquals(listOf(design.id, 550f, 0.84f, "钢拱", Date(0)),
            listOf(saved.id, saved.span, saved.curvature, saved.description, saved.createTime))
        // Taking the detail through pause, stop, restart and resume must show the new span, so the
        // detail reloads when it comes back.
        detail.pause().stop().restart().resume()
        assertEquals("550 m", detail.get().findViewById<TextView>(R.id.tv_span_value).text.toString())
    }
}
