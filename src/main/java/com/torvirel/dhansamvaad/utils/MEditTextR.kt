/*
 * Edit text field that sets the normal font and the primary text color when it is constructed from
 * layout attributes.
 */
package com.torvirel.dhansamvaad.utils

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import app.ui.FontEditText
import com.torvirel.dhansamvaad.R

/**
 * CUSTOM VIEW
 * usage: RR EditText with normal font
 */

class MEditTextR(context: Context, set: AttributeSet?):FontEditText(context,set){

    init {
        setFont(Typeface.NORMAL)
        setTextColor(this.context.getColor(R.color.text_color_primary))
    }
}
