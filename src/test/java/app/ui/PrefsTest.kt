/*
 * Pins how Prefs stores the last screen: the activity as an int, and the fragment as "activity
 * id#$#fragment id".
 */
package app.ui

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrefsTest {

    @Test
    fun lastFragmentCountsOnlyForTheActivityItWasSavedUnder() {
        Prefs.setLastActivity(ActivityId.Loading)
        Prefs.setLastFragment(FragmentId.Quiz)
        assertEquals(3, Prefs.getInt("LastActivity"))
        assertEquals("3#\$#7", Prefs.getString("LastFragment"))
        assertEquals(ActivityId.Loading, Prefs.lastActivity)
        assertEquals(FragmentId.Quiz, Prefs.lastFragment)

        Prefs.setLastActivity(ActivityId.Main)
        // The stored fragment belongs to activity 3, so once Main is saved it no longer counts and
        // lastFragment reads Dashboard.
        assertEquals(FragmentId.Dashboard, Prefs.lastFragment)
    }
}
