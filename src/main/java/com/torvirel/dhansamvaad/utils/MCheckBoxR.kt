/*
 * Checkbox with the normal font and the secondary text color, whose checked tints come from the
 * primary checkbox tint and the secondary text color.
 */
package com.torvirel.dhansamvaad.utils

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import app.ui.FontCheckBox
import com.torvirel.dhansamvaad.R

/**
 * CUSTOM VIEW
 * usage: CheckBox with normal font
 */

class MCheckBoxR(context: Context, set: AttributeSet?):FontCheckBox(context,set){

    init {
        setFont(Typeface.NORMAL)
        setTextColor(this.context.getColor(R.color.text_color_secondary))
        setCheckedTints(this.context.getColor(R.color.checkbox_tint_primary),this.context.getColor(R.color.text_color_secondary))
    }
}
