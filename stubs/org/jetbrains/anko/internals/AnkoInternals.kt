// Stand-in for Anko's AnkoInternals (not served here): starts an activity with the given
// name/value pairs put into the Intent as extras.
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.Serializable

object AnkoInternals {

    /**
     * Starts [activity] from [ctx] with [params] as extras (the app's values are Strings and
     * Serializable entities). Adds FLAG_ACTIVITY_NEW_TASK when [ctx] is not an Activity.
     */
    @JvmStatic
    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        val intent = Intent(ctx, activity)
        for ((key, value) in params) intent.putExtra(key, value as Serializable?)
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }
}
