/*
 * Formats seconds as minutes and zero-padded seconds, so 125.7 becomes "2:05".
 */
package time

import android.annotation.SuppressLint

@SuppressLint("DefaultLocale")
fun formatDuration(seconds: Float): String {
    val minutes: Int = (seconds / 60f).toInt()
    val secs: Int = (seconds % 60f).toInt()

    return String.format("%d:%02d", minutes, secs)
}
