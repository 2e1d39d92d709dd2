/*
 * Keeps a per-key flag and timestamp in SharedPrefs. saveTimestamp writes the current time under
 * the key plus "time". isRecent reports whether that time is under two days old, but only when the
 * channel string resource equals the checked literal; in every other case it returns false.
 */
package channel

import android.content.Context
import android.util.Log
import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R

object ChannelSpHelper {
    fun isRecent(context: Context, spStr: String): Boolean {
        val isXiaomi = "xiaomi" == context.getString(R.string.channel)
        var isRecent = false
        if (isXiaomi) {
            val sp = SharedPrefs(context, spStr)
            sp.getBoolean(spStr, false)
            val now = System.currentTimeMillis()
            val timestamp = sp.getLong("${spStr}time", now)
            Log.i("8989", "getSP: $timestamp")
            val diff = now - timestamp
            // Within two days of the stored time, excluding a missing entry (diff of zero)
            if (diff < 1000 * 60 * 60 * 24 * 2L && diff != 0L) {
                isRecent = true
            }
        }
        return isRecent
    }

    fun saveTimestamp(context: Context, spStr: String) {
        val sp = SharedPrefs(context, spStr)
        sp.putBoolean(spStr, true)
        val now = System.currentTimeMillis()
        sp.putLong("${spStr}time", now)
        Log.i("8989", "setSp: $now")
    }
}
