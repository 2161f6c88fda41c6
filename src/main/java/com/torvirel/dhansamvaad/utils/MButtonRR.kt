package com.torvirel.dhansamvaad.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import app.ui.FontButton
import com.torvirel.dhansamvaad.R

/**
 * CUSTOM VIEW
 * usage: RR Button with normal font and rounded corners
 */

class MButtonRR(context: Context, set: AttributeSet?):FontButton(context,set){

    /**
     * The rounded shape is set before the tint so the tint applies to the new background.
     */
    init {
        setFont(Typeface.NORMAL)
        setBackgroundResource(R.drawable.shape_rounded_corner)
        backgroundTintList = ColorStateList.valueOf(this.context.getColor(R.color.button_tint))
    }
}
