/*
 * Checks that the Application that Robolectric creates from the manifest stores itself in
 * ApplicationBase.mContext, the static context other code reads.
 */
package com.torvirel.dhansamvaad

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplicationBaseTest {

    @Test
    fun applicationFromTheManifestSetsItsContext() {
        val app = ApplicationProvider.getApplicationContext<ApplicationBase>()
        assertSame(app, ApplicationBase.mContext)
    }
}
