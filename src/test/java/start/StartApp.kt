package start

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start, not a test (the test command leaves it out): Robolectric, the host here, creates the
 * manifest's Application and starts the launcher activity, or the activity named by
 * -Dactivity=<class> with the extra -Dextra=<key> -Dvalue=<value> (a long when it is a number, else
 * a string), draws its window into a PNG under target/ and prints the file's path.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
class StartApp {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val intent = System.getProperty("activity")?.let { Intent().setComponent(ComponentName(context, it)) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        System.getProperty("value")?.let { value ->
            val key = System.getProperty("extra")
            value.toLongOrNull()?.let { intent.putExtra(key, it) } ?: intent.putExtra(key, value)
        }
        val activityClass = Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        // Background work (queries, Glide) hands its results to the main thread.
        repeat(20) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/${activityClass.simpleName}.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen drawn to $file")
    }
}
