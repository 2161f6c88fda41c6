/*
 * Pins how TextFormatter.translate picks a translation from AppState according to the languageId
 * preference.
 */
package app.ui

import app.database.LanguageEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextFormatterTest {

    @Test
    fun translatesForTheChosenLanguageAndFallsBackToTheInput() {
        AppState.languages.clear()
        AppState.languages.add(LanguageEntity(1, 1, "English", "en", "", ""))
        AppState.languages.add(LanguageEntity(2, 2, "Hindi", "hi", "", ""))
        AppState.translations = hashMapOf("scoreboard" to "<b>स्कोरबोर्ड</b>")
        // TextFormatter reads the languages once per JVM; another test may have touched it first.
        TextFormatter.englishLanguageId = 1

        Prefs.setInt("languageId", 2)
        // The input is trimmed and lowercased to hit the "scoreboard" key, and the stored <b> tags
        // are gone from the result. A missing key returns the input, and the text "null" gives an
        // empty string.
        assertEquals("स्कोरबोर्ड", TextFormatter.translate("  Scoreboard "))
        assertEquals("Home", TextFormatter.translate("Home"))
        assertEquals("", TextFormatter.translate("null"))

        Prefs.setInt("languageId", 1)
        // With the English id chosen, the input comes back unchanged, yet "null" still turns into
        // an empty string.
        assertEquals("Scoreboard", TextFormatter.translate("Scoreboard"))
        assertEquals("", TextFormatter.translate("null"))
    }
}
