/*
 * Text input edit text that sets the normal font and the primary text color on creation, matching
 * MEditTextR for use inside text input layouts.
 */
package com.torvirel.dhansamvaad.utils

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import app.ui.FontTextInputEditText
import com.torvirel.dhansamvaad.R

/**
 * CUSTOM VIEW
 * usage: RR TextInputEditText with normal font
 */

class MTextInputEditTextR(context: Context, set: AttributeSet?):FontTextInputEditText(context,set){

    init {
        setFont(Typeface.NORMAL)
        setTextColor(this.context.getColor(R.color.text_color_primary))
    }
}
