/*
 * Pins three behaviours of AppUtils: the day-month-year date format, literal separator matching,
 * and the minutes : seconds duration format.
 */
package app.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {

    @Test
    fun datesReadAndWriteAsDayMonthYear() {
        // The fields run day-month-year, so 05 is the day and 03 is March; formatDate pads back to
        // two digits, and an empty string parses to null.
        val calendar = AppUtils.parseDate("05-03-2024")!!
        assertEquals(2024, calendar[Calendar.YEAR])
        assertEquals(Calendar.MARCH, calendar[Calendar.MONTH])
        assertEquals(5, calendar[Calendar.DAY_OF_MONTH])
        assertEquals("05-03-2024", AppUtils.formatDate(calendar))
        assertNull(AppUtils.parseDate(""))
    }

    @Test
    fun theTextBeforeTheFirstSeparatorEvenOneWithRegexMeaning() {
        assertEquals("asha", AppUtils.substringBeforeChar("asha@example.in", '@'))
        // '.' and '|' are regex metacharacters, yet both cut at the literal character, and a
        // missing separator returns the whole input.
        assertEquals("asha", AppUtils.substringBeforeChar("asha.k@example.in", '.'))
        assertEquals("a", AppUtils.substringBeforeChar("a|b", '|'))
        assertEquals("plain", AppUtils.substringBeforeChar("plain", '.'))
    }

    @Test
    fun durationsShowAsPaddedMinutesAndSeconds() {
        // The input is in milliseconds: 200000 ms is 3 min 20 s, and 3900000 ms stays 65 minutes
        // rather than rolling into hours.
        assertEquals("03 : 20", AppUtils.formatDuration(200_000))
        assertEquals("00 : 00", AppUtils.formatDuration(0))
        assertEquals("65 : 00", AppUtils.formatDuration(3_900_000))
    }
}
