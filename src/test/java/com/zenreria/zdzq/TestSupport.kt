package com.zenreria.zdzq

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Runs the main looper until [done] holds, for work that a background thread hands back to it. */
fun idleUntil(done: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("condition not reached")
}

/** Writes a small red JPEG, which a test can tell from the placeholders. */
fun writeRedJpeg(file: File) {
    file.parentFile!!.mkdirs()
    file.outputStream().use {
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.JPEG, 90, it)
    }
}

/** Waits until Glide has put a red bitmap into this view (needs native graphics). */
fun ImageView.awaitRed() = idleUntil {
    (drawable as? BitmapDrawable)?.bitmap?.getPixel(5, 5)?.let { Color.red(it) > 200 && Color.blue(it) < 60 } == true
}
