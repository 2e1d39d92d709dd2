/*
 * Tests the video list and the player against the videos already in the database, with ids 1 to 4.
 * list() starts the list screen through its own start() and builds whatever intent it queued.
 * player() passes a stored Video as the serializable extra "video". Adapter contents are read only
 * after videos() has waited for them. tapRow lays out a list, taps a row and returns the Video put
 * into the player intent it started.
 */
package com.zenreria.zdzq.activty

import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R
import com.zenreria.zdzq.entity.Video
import com.zenreria.zdzq.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun list(category: String): VideoListActivity {
        // start() queues the intent on the application shadow, so the test builds the activity
        // from that intent rather than one it makes itself.
        VideoListActivity.start(app, category)
        return Robolectric.buildActivity(VideoListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * A null id leaves out the extra, which the last test uses to reach the missing-video path.
     */
    private fun player(id: Long?) = Robolectric.buildActivity(VideoPlayerActivity::class.java,
        Intent(app, VideoPlayerActivity::class.java).apply { id?.let { putExtra("video", LitePal.find(Video::class.java, it)) } }
    ).setup().get()

    @Suppress("UNCHECKED_CAST")
    private fun videos(rv: RecyclerView, count: (Int) -> Boolean = { it > 0 }): List<Video> {
        val adapter = rv.adapter as BaseQuickAdapter<Video, *>
        // Waits until the predicate holds on the adapter's size; the default waits for any rows,
        // and callers can pass another count.
        idleUntil { count(adapter.data.size) }
        return adapter.data
    }

    /** Taps row [pos] and returns the video handed to the player it starts. */
    private fun tapRow(rv: RecyclerView, pos: Int): Video {
        // Exact specs of 1000 by 3000 make the list lay out and bind its rows, so the view holder
        // at pos exists.
        rv.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(3000, MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 3000)
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, intent.component!!.className)
        return intent.getSerializableExtra("video") as Video
    }

    /** A tap after the 500 ms the single-click listeners ignore. */
    private fun View.tap() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        performClick()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun listShowsAllVideosAndOpensTheTappedOne() {
        val a = list("全部")
        // The all-videos category shows a fixed title, while a named category shows the name, a
        // space and a suffix, as the next test expects.
        assertEquals("全部视频", a.window.decorView.text(R.id.tv_title))
        val rv = a.findViewById<RecyclerView>(R.id.rv_videos)
        // With the all-videos category every stored video is listed, in id order.
        assertEquals(listOf(1L, 2L, 3L, 4L), videos(rv).map { it.id })
        val video = tapRow(rv, 1)
        assertEquals(2L, video.id)
        assertEquals("拱桥合龙", video.title)
    }

    @Test
    fun listFiltersByCategoryOrSaysNoneFound() {
        val a = list("维护")
        assertEquals("维护 视频", a.window.decorView.text(R.id.tv_title))
        assertEquals(listOf(3L, 4L), videos(a.findViewById(R.id.rv_videos)).map { it.id })
        // A category with no videos leaves the list empty and makes tv_empty visible with a
        // message naming the category; the test waits for that.
        val empty = list("桥梁").findViewById<TextView>(R.id.tv_empty)
        idleUntil { empty.visibility == View.VISIBLE }
        assertEquals("没有找到 桥梁 分类的视频", empty.text.toString())
    }

    @Test
    fun playerShowsTheVideoAndPlayPauseToggles() {
        val a = player(1)
        assertEquals("斜拉桥施工", a.window.decorView.text(R.id.tv_video_title))
        // The info line joins the type and the duration with a middle dot.
        assertEquals("施工 · 00:01", a.window.decorView.text(R.id.tv_video_info))
        val video = shadowOf(a.findViewById<VideoView>(R.id.video_view))
        // The player loads the bundled raw resource clip for this video.
        assertEquals("android.resource://${app.packageName}/raw/clip", video.videoURIString)
        val button = a.findViewById<ImageView>(R.id.iv_play_pause)
        // Each tap toggles between play and pause, and the button's drawable follows the state.
        button.tap()
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        assertEquals(android.R.drawable.ic_media_pause, shadowOf(button.drawable).createdFromResId)
        button.tap()
        assertEquals(ShadowVideoView.PAUSE, video.currentVideoState)
        assertEquals(android.R.drawable.ic_media_play, shadowOf(button.drawable).createdFromResId)
    }

    @Test
    fun backLeavesFullscreenFirstThenFinishes() {
        val a = player(1)
        val fullscreen = a.findViewById<View>(R.id.iv_fullscreen)
        val back = a.findViewById<View>(R.id.iv_back)
        fullscreen.tap()
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, a.requestedOrientation)
        // The system back first leaves fullscreen, returning to portrait without finishing.
        a.onBackPressed()
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, a.requestedOrientation)
        fullscreen.tap()
        // The on-screen back button behaves the same way: the first press only leaves fullscreen,
        // and the second finishes.
        back.tap()
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, a.requestedOrientation)
        assertFalse(a.isFinishing)
        back.tap()
        assertTrue(a.isFinishing)
    }

    @Test
    fun recommendationsPutSameTypeFirstWithoutCurrentAndOpenInNewPlayer() {
        val a = player(1)
        val rv = a.findViewById<RecyclerView>(R.id.rv_recommend)
        // Video 1 is left out of its own recommendations, and the others follow, with those of its
        // type first.
        assertEquals(listOf(2L, 3L, 4L), videos(rv).map { it.id })
        assertEquals(2L, tapRow(rv, 0).id)
        // Opening a recommendation starts a new player and finishes the current one.
        assertTrue(a.isFinishing)
    }

    @Test
    fun recommendationsAreAtMostTenOfTheSameType() {
        // Twelve more videos of video 1's type give at least twelve candidates besides video 1, so
        // the cap of ten is filled with that type alone; id 0 lets LitePal assign new ids.
        repeat(12) { Video(0, "v$it", "", "", "00:02", "施工").save() }
        val recommended = videos(player(1).findViewById(R.id.rv_recommend))
        assertEquals(10, recommended.size)
        assertTrue(recommended.all { it.type == "施工" && it.id != 1L })
    }

    @Test
    fun playerWithoutVideoFinishesWithToast() {
        // Without a video extra the player finishes during setup and shows the missing-data toast.
        assertTrue(player(null).isFinishing)
        assertEquals("未获取到视频数据", ShadowToast.getTextOfLatestToast())
    }
}
