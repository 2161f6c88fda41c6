/*
 * Button with the normal font, the tertiary text color and a flat tertiary background color in
 * place of a drawable background.
 */
package com.torvirel.dhansamvaad.utils

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import app.ui.FontButton
import com.torvirel.dhansamvaad.R

class MButtonRViewAnswers(context: Context, set: AttributeSet?):FontButton(context,set){
    init {
        setFont(Typeface.NORMAL)
        setTextColor(this.context.getColor(R.color.text_color_tertiary))
        setBackgroundColor(this.context.getColor(R.color.tertiary))
    }
}
