/*
 * Tests the wallpaper screens against the six images already in the database, with ids 1 to 6, in
 * native graphics mode so bitmaps are really decoded and compared. Screens are opened either
 * through their start() functions, whose intents are read back from the application shadow, or by
 * open() with an optional extra_image_id. openedId checks the class of the next started activity
 * and returns its image id, and tapAll taps every row of a list in order, collecting those ids.
 * The last tests look at what reached WallpaperManager through the WallpaperSink shadow and at the
 * shadow DownloadManager.
 */
package com.zenreria.zdzq.activty

import android.app.Activity
import android.app.DownloadManager
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R
import com.zenreria.zdzq.entity.Images
import com.zenreria.zdzq.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun <T : Activity> open(cls: Class<T>, id: Long? = null): T = Robolectric.buildActivity(
        cls, Intent(app, cls).apply { id?.let { putExtra("extra_image_id", it) } }).setup().get()

    /** The id put into the next started activity, which must be [cls]. */
    private fun openedId(cls: Class<*>): Long = shadowOf(app).nextStartedActivity.let {
        assertEquals(cls.name, it.component!!.className)
        it.getLongExtra("extra_image_id", -1)
    }

    /**
     * Rows are tapped and read one at a time, since each openedId call consumes the intent of the
     * tap just before it.
     */
    private fun tapAll(rv: RecyclerView, cls: Class<*>) = (0 until rv.adapter!!.itemCount).map {
        rv.findViewHolderForAdapterPosition(it)!!.itemView.performClick()
        openedId(cls)
    }

    /** A launching activity: the screens' start() functions need an Activity context. */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).create().get() }

    @Test
    fun categoryShowsItsTypeNewestFirstAndOpensWallpaper() {
        // Only images 2 and 1 belong to this type, and they are listed by descending id.
        CategoryWallpaperActivity.start(host, "桥梁")
        val a = Robolectric.buildActivity(CategoryWallpaperActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        assertEquals("桥梁", a.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(listOf(2L, 1L), tapAll(a.findViewById(R.id.rv_wallpapers), WallpaperActivity::class.java))
    }

    @Test
    fun wallpaperOpensDetailForFeaturedAndEachRecommendation() {
        WallpaperActivity.start(host, 3)
        val a = Robolectric.buildActivity(WallpaperActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        a.findViewById<View>(R.id.iv_featured).performClick()
        assertEquals(3L, openedId(WallpaperDetailActivity::class.java))
        val ids = tapAll(a.findViewById(R.id.rv_recommend), WallpaperDetailActivity::class.java)
        // The recommendations are three distinct images from the stored six.
        assertEquals(3, ids.toSet().size)
        assertTrue(ids.all { it in 1..6 })
    }

    @Test
    fun featuredIsRandomWithoutIdAndNothingForUnknownId() {
        // Without an id the featured image is picked at random from the stored ones, so only the
        // range is checked.
        open(WallpaperActivity::class.java).findViewById<View>(R.id.iv_featured).performClick()
        assertTrue(openedId(WallpaperDetailActivity::class.java) in 1..6)
        // Id 99 matches no image, so tapping the featured view starts nothing.
        open(WallpaperActivity::class.java, 99).findViewById<View>(R.id.iv_featured).performClick()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun detailWithoutIdFinishes() {
        // With no image id the detail screen finishes during setup.
        assertTrue(open(WallpaperDetailActivity::class.java).isFinishing)
    }

    @Test
    @Config(shadows = [WallpaperSink::class])
    fun setAsWallpaperHandsTheImageBitmapToWallpaperManager() {
        // The recorded bitmap lives in a companion object shared across tests, so it is cleared
        // first.
        WallpaperSink.bitmap = null
        open(WallpaperDetailActivity::class.java, 2).findViewById<View>(R.id.btn_set_wallpaper).performClick()
        // The bitmap does not reach the shadow within the click itself, so the test waits until
        // one is recorded.
        idleUntil { WallpaperSink.bitmap != null }
        // Image 2 is backed by this asset, and the recorded bitmap must match it pixel for pixel.
        val expected = app.assets.open("wallpapers/bridge_arch.png").use { BitmapFactory.decodeStream(it) }
        assertTrue(WallpaperSink.bitmap!!.sameAs(expected))
    }

    @Test
    fun downloadEnqueuesTheUrlIntoPictures() {
        // Saved after the six stored rows, this image gets id 7, which the detail screen is then
        // opened with.
        Images(0, "https://example.com/w.jpg", "桥梁").save()
        open(WallpaperDetailActivity::class.java, 7).findViewById<View>(R.id.btn_download).performClick()
        val dm = shadowOf(app.getSystemService(DownloadManager::class.java))
        assertEquals(1, dm.requestCount)
        val request = shadowOf(dm.getRequest(0))
        assertEquals("https://example.com/w.jpg", request.uri.toString())
        // The request's destination is a path inside the public Pictures directory.
        assertTrue(request.destination.path!!.contains("/${Environment.DIRECTORY_PICTURES}/"))
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun downloadOfNonHttpUrlFailsWithToast() {
        Images(0, "ftp://example.com/w.jpg", "桥梁").save()
        open(WallpaperDetailActivity::class.java, 7).findViewById<View>(R.id.btn_download).performClick()
        // A non-http URL makes no request and shows the failure toast.
        assertEquals(0, shadowOf(app.getSystemService(DownloadManager::class.java)).requestCount)
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast())
    }
}

/**
 * Records the wallpaper bitmap. Robolectric's own ShadowWallpaperManager cannot load under SDK 35
 * (its methods name android.app.wallpaper.WallpaperDescription, an API 36 class).
 */
@Implements(WallpaperManager::class)
class WallpaperSink {
    /**
     * Replaces WallpaperManager.setBitmap in tests that list this shadow: it keeps the bitmap in
     * the companion and returns 1.
     */
    @Implementation
    fun setBitmap(bitmap: Bitmap?, crop: Rect?, allowBackup: Boolean, which: Int): Int {
        Companion.bitmap = bitmap
        return 1
    }

    companion object {
        /**
         * The last bitmap passed to setBitmap; it stays set across tests until reset.
         */
        var bitmap: Bitmap? = null
    }
}
