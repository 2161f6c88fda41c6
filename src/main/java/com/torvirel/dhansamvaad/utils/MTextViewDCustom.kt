package com.torvirel.dhansamvaad.utils

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import app.ui.CustomTextView
import com.torvirel.dhansamvaad.R

/**
 * CUSTOM VIEW
 * usage: DTextView with normal font and secondary color
 */


class MTextViewDCustom(context: Context, set: AttributeSet?): CustomTextView(context,set) {

    /**
     * Normal font with the secondary text colour.
     */
    init {
        setFont(Typeface.NORMAL)
        setTextColor(this.context.getColor(R.color.text_color_secondary))
    }
}
