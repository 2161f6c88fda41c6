/*
 * Bold text view in the secondary color whose size comes from the textHL dimension.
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
 * usage: HLTextView with bold font and secondary color
 */


class MTextViewHLLight(context: Context, set: AttributeSet?): CustomTextView(context,set) {

    init {
        setFont(Typeface.BOLD)
        // The pixel size is divided by the system density and truncated, so 75 px at density 3.5
        // becomes 21.43 and then 21.
        textSize=(resources.getDimensionPixelSize(R.dimen.textHL)/Resources.getSystem().displayMetrics.density).toInt().toFloat()
        setTextColor(this.context.getColor(R.color.text_color_secondary))
    }
}
