/*
 * Checks that MTextInputEditTextR applies a typeface of its own when it is built, rather than
 * keeping the platform default.
 */
package base

import android.content.Context
import android.graphics.Typeface
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.utils.MTextInputEditTextR
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FontViewTest {

    @Test
    fun fontViewLoadsTheBundledFont() {
        // The AppTheme wrapper lets the view resolve theme attributes, and with null attributes no
        // XML supplies a font.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme)
        val view = MTextInputEditTextR(context, null)
        assertNotEquals(Typeface.DEFAULT, view.typeface)
    }
}
