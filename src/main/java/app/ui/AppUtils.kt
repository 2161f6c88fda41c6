package app.ui

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.util.Calendar
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.pow

object AppUtils {
    lateinit var displayMetrics: DisplayMetrics

    /**
     * Utility function to parse date in "dd-MM-yyyy" format.
     */
    fun parseDate(date: String): Calendar? {
        // Empty input yields null; otherwise the text must have at least three '-' separated parts
        // of integers, or indexing and toInt throw.
        if (!date.isEmpty()) {
            val calendar = Calendar.getInstance()
            val parts = date.split("-")
            // Calendar months are zero-based, so the month part is reduced by one; e.g.
            // "05-03-2024" sets year 2024, month index 2, day 5. Time of day stays at the current
            // time.
            calendar[parts[2].trim().toInt(), parts[1].trim().toInt() - 1] =
                parts[0].trim().toInt()
            return calendar
        }
        return null
    }

    /**
     * Utility function to format int numbers with two digits
     */
    fun padTwoDigits(num: Int): String {
        var str = num.toString()
        // Left-pads with zeros: for "7", 10^1 = 10 gives "10", substring(1) leaves "0", result
        // "07". Numbers of two or more digits, and negatives like "-5", pass unchanged.
        if (str.length < 2) str = (10.0.pow((2 - str.length).toDouble())
            .toInt().toString())
            .substring(1) + str
        return str
    }

    /**
     * Returns the text before the first occurrence of [separator], or the whole text if it does not occur.
     */
    fun substringBeforeChar(text: String, separator: Char): String {
        // The separator is quoted, so characters with regex meaning such as '.' or '|' match
        // themselves. The lazy group stops at the first separator and the last character is then
        // dropped.
        val regex = "(.*?${Pattern.quote(separator.toString())})"
        val pattern: Pattern = Pattern.compile(regex)
        val matcher: Matcher = pattern.matcher(text)
        return if (matcher.find(0)) matcher.group(0).substring(
            0,
            matcher.group(0).length - 1
        ) else text
    }

    /**
     * Utility function to format a duration in milliseconds as minutes and seconds. For example 3 minutes and 20 seconds are displayed as '03 : 20'.
     */
    fun formatDuration(duration: Long): String {
        val sec = (duration / 1000 % 60).toInt()
        // Minutes are not capped at 60, so 3,900,000 ms gives "65 : 00"; the float division can
        // lose precision for very large durations.
        val min = (duration / 1000.0f / 60.0f).toInt()
        return padTwoDigits(min) + " : " + padTwoDigits(sec)
    }

    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus
        if (view != null) {
            // Nothing happens when no view has focus, since the window token comes from the
            // focused view.
            val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            try {
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }

        }
    }

    fun formatDate(calendar: Calendar): String {
        // Month is shifted back to one-based so the output reads in the same "dd-MM-yyyy" form
        // parseDate accepts.
        return padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + '-' + padTwoDigits(
            calendar.get(
                Calendar.MONTH
            ) + 1
        ) + '-' + calendar.get(Calendar.YEAR)
    }
}
