/*
 * Inflates each listed view-binding class under Robolectric and checks that its root and every
 * public instance field are non-null. Each class is loaded by name with "Binding" appended, and
 * its static inflate(LayoutInflater) is given an inflater themed with R.style.AppTheme.
 */
package com.zenreria.zdzq.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.kpdhiqhamv.meqkzgzgx.nlwbtq.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val names = """ActivityAddMaintenanceNote ActivityAddMaintenanceTask ActivityAddResourceConfig
        ActivityBridgeDetail ActivityBridgeDrawing ActivityCategoryWallpaper ActivityVideoList ActivityVideoPlayer
        ActivityWallpaper ActivityWallpaperDetail DialogAddNote DialogAddResource DialogAddTask DialogSaveBridge
        FragmentResourceConfig ItemBanner ItemCategory ItemImage ItemMaintenanceTask""".split(Regex("\\s+"))

    @Test fun everyBindingInflatesWithAllViews() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // The count catches a name dropped from the list or run together with its neighbour.
        assertEquals(19, names.size)
        for (name in names) {
            val cls = Class.forName("com.zenreria.zdzq.databinding.${name}Binding")
            val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            assertNotNull("$name root", cls.getMethod("getRoot").invoke(binding))
            // Failure messages name the binding and its field.
            cls.fields.filter { !Modifier.isStatic(it.modifiers) }
                .forEach { assertNotNull("$name.${it.name}", it.get(binding)) }
        }
    }
}
