/*
 * Button with the normal font, a selector background and selector text colors, and a text size
 * taken from the textS dimension.
 */
package com.torvirel.dhansamvaad.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.AttributeSet
import app.ui.FontButton
import com.torvirel.dhansamvaad.R

/**
 * CUSTOM VIEW
 * usage: RS Button with normal font and selector background
 */

class MButtonRS(context: Context, set: AttributeSet?):FontButton(context,set){

    init {
        setFont(Typeface.NORMAL)
        // Dimension pixels are divided by the system density and truncated, so textS at 42 px with
        // density 3.0 gives 14.
        textSize=(resources.getDimensionPixelSize(R.dimen.textS)/Resources.getSystem().displayMetrics.density).toInt().toFloat()
        setBackgroundResource(R.drawable.selector_btn)
        setTextColor(resources.getColorStateList(R.color.selector_btn,this.context.theme))
    }
}
