package utils

import android.content.Context

object StatusBarUtils {
    /**
     * Height of the system status bar in pixels, or 0 when the system does not define it.
     */
    fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) resources.getDimensionPixelSize(resId) else 0
    }
}
