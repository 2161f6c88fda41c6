/*
 * Text view with the normal font and the secondary color, sized from the textM dimension converted
 * back from pixels.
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
 * usage: DTextView with normal font
 */


class MTextViewDR(context: Context, set: AttributeSet?): CustomTextView(context,set) {

    init {
        setFont(Typeface.NORMAL)
        // For example, textM at 48 px and density 3.0 gives a size of 16.
        textSize=(resources.getDimensionPixelSize(R.dimen.textM)/Resources.getSystem().displayMetrics.density).toInt().toFloat()
        setTextColor(this.context.getColor(R.color.text_color_secondary))
    }
}
