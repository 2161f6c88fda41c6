/*
 * Bold, primary-colored text view with its text centered vertically and a size from the textM
 * dimension, the same size as MTextViewDR.
 */
package com.torvirel.dhansamvaad.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import app.ui.CustomTextView
import com.torvirel.dhansamvaad.R

/**
 * CUSTOM VIEW
 * usage: HSTextView with bold font, primary color and vertically centered text
 */


class MTextViewHS(context: Context, set: AttributeSet?): CustomTextView(context,set) {

    init {
        setFont(Typeface.BOLD)
        textSize=(resources.getDimensionPixelSize(R.dimen.textM)/Resources.getSystem().displayMetrics.density).toInt().toFloat()
        setTextColor(this.context.getColor(R.color.text_color_primary))
        // Only vertical centering is set, so the text keeps its default horizontal alignment.
        gravity= Gravity.CENTER_VERTICAL
    }
}
