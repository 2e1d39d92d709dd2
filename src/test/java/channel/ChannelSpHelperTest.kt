/*
 * Checks that ChannelSpHelper reports a name as recent only within two days of its saved
 * timestamp, and not at all for a name never saved.
 */
package channel

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChannelSpHelperTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test fun recentOnlyWithinTwoDaysOfSave() {
        ChannelSpHelper.saveTimestamp(context, "saved")
        Thread.sleep(5)
        assertTrue(ChannelSpHelper.isRecent(context, "saved"))
        assertFalse(ChannelSpHelper.isRecent(context, "never"))

        val twoDays = 2 * 24 * 60 * 60 * 1000L
        // Plants a timestamp straight into preferences file old under oldtime, once one minute
        // inside and once one minute past 172,800,000 ms, the two-day window.
        for ((age, expected) in listOf(twoDays - 60_000 to true, twoDays + 60_000 to false)) {
            context.getSharedPreferences("old", Context.MODE_PRIVATE).edit()
                .putLong("oldtime", System.currentTimeMillis() - age).commit()
            assertEquals("age $age", expected, ChannelSpHelper.isRecent(context, "old"))
        }
    }
}
