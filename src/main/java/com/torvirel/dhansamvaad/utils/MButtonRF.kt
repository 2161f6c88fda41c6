package com.torvirel.dhansamvaad.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import app.ui.FontButton
import com.torvirel.dhansamvaad.R

/**
 * CUSTOM VIEW
 * usage: RF Button with normal font and button tint
 */

class MButtonRF(context: Context, set: AttributeSet?):FontButton(context,set){

    /**
     * Sets the normal font and tints the background with the button colour.
     */
    init {
        setFont(Typeface.NORMAL)
        backgroundTintList = ColorStateList.valueOf(this.context.getColor(R.color.button_tint))
    }
}
