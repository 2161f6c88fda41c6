/*
 * A text view set to normal weight and the primary text color, with its size taken from the textM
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
 * usage: RTextView with normal font and primary color
 */
class MTextViewR(context: Context, set: AttributeSet?): CustomTextView(context,set) {

    init {
        setFont(Typeface.NORMAL)
        // The pixel size is divided by density and cut to a whole number, then read as sp; for
        // example, 42 px at density 3 gives 14.
        textSize=(resources.getDimensionPixelSize(R.dimen.textM)/Resources.getSystem().displayMetrics.density).toInt().toFloat()
        setTextColor(this.context.getColor(R.color.text_color_primary))
    }
}
