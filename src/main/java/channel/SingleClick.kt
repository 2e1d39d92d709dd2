package channel

import android.os.SystemClock
import android.view.View

/** A tap this soon after the last accepted one is ignored. */
private const val CLICK_INTERVAL_MS = 500L

/**
 * Sets a click listener that drops any tap within 500 ms of the previous accepted tap.
 */
fun View.setOnSingleClickListener(action: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= CLICK_INTERVAL_MS) {
            lastClickTime = now
            action(this)
        }
    }
}

/**
 * Same as [setOnSingleClickListener], for actions that do not need the view.
 */
fun clickWithDelay(view: View, action: () -> Unit) {
    view.setOnSingleClickListener { action() }
}
