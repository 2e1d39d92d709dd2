// Stand-in for LitePal's LitePalSupport (not served here): base class of the entities; save()
// writes the object through org.litepal.LitePal (see that file for tables, columns and types).
package org.litepal.crud

import android.util.Log
import org.litepal.LitePal

open class LitePalSupport {

    /** True once this object was loaded from, or saved to, its table; then save() updates by id. */
    @Transient
    internal var litePalStored: Boolean = false

    /**
     * Inserts the object when it was never loaded or saved (the database picks the id, which is
     * then written into the entity's own id field), else updates the row with its id.
     * Returns false when the write failed.
     */
    fun save(): Boolean = try {
        LitePal.save(this)
    } catch (e: Exception) {
        Log.e("LitePal", "save failed for ${javaClass.simpleName}", e)
        false
    }
}
