/*
 * Heading text view with the bold font, the primary color and a size derived from the textH
 * dimension.
 */
package com.torvirel.dhansamvaad.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.AttributeSet
import app.ui.CustomTextView
import com.torvirel.dhansamvaad.R

/**
 * CUSTOM VIEW
 * usage: HTextView with bold font and primary color
 */


class MTextViewH(context: Context, set: AttributeSet?): CustomTextView(context,set) {

    init {
        setFont(Typeface.BOLD)
        // Pixels are divided by the system density and truncated, so 61 px at density 2.0 gives
        // 30.5, truncated to 30.
        textSize=(resources.getDimensionPixelSize(R.dimen.textH)/Resources.getSystem().displayMetrics.density).toInt().toFloat()
        setTextColor(this.context.getColor(R.color.text_color_primary))
    }
}
