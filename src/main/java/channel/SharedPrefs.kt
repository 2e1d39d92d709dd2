/*
 * Wraps one private SharedPreferences file, so callers read and write booleans and longs by key
 * without handling editors themselves.
 */
package channel

import android.content.Context
import android.content.SharedPreferences

/**
 * Reads and writes the private SharedPreferences file [name].
 */
class SharedPrefs(context: Context, name: String) {
    private val sp: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String, default: Boolean): Boolean = sp.getBoolean(key, default)

    fun getLong(key: String, default: Long): Long = sp.getLong(key, default)

    fun putBoolean(key: String, value: Boolean) {
        // apply updates memory at once, so a following get sees the value, and writes it to disk
        // in the background.
        sp.edit().putBoolean(key, value).apply()
    }

    fun putLong(key: String, value: Long) {
        sp.edit().putLong(key, value).apply()
    }
}
