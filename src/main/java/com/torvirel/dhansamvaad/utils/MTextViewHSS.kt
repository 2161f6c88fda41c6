/*
 * Bold, primary-colored text view centered on both axes, sized from the textS dimension like
 * MButtonRS.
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
 * usage: HSSTextView with bold font, primary color and centered text
 */


class MTextViewHSS(context: Context, set: AttributeSet?): CustomTextView(context,set) {

    init {
        setFont(Typeface.BOLD)
        // textS in pixels over the system density, truncated, so 28 px at density 2.0 gives 14.
        textSize=(resources.getDimensionPixelSize(R.dimen.textS)/Resources.getSystem().displayMetrics.density).toInt().toFloat()
        setTextColor(this.context.getColor(R.color.text_color_primary))
        gravity= Gravity.CENTER
    }
}
