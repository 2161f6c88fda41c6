/*
 * Checks that SpacingDecoration converts its dp spacing into pixels for the screen density before
 * filling in the item offsets.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class SpacingDecorationTest {

    @Test
    @Config(qualifiers = "xhdpi")
    fun spacingGivenInDpIsAppliedInPixels() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val rect = Rect()
        SpacingDecoration(8).getItemOffsets(rect, View(context), RecyclerView(context), RecyclerView.State())
        // At xhdpi one dp is two pixels, so 8 dp gives 16 px above and below the item; the sides
        // are expected at 8 px.
        assertEquals(Rect(8, 16, 8, 16), rect)
    }
}
