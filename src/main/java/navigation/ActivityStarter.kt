package navigation

import android.app.Activity
import android.content.Context
import org.jetbrains.anko.internals.AnkoInternals

object ActivityStarter {
    /**
     * Starts [activity] with each pair put into the intent as an extra.
     */
    fun start(context: Context, activity: Class<out Activity>, vararg params: Pair<String, Any?>) =
        AnkoInternals.internalStartActivity(context, activity, params)
}
