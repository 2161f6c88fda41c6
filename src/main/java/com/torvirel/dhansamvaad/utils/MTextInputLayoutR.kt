/*
 * Text input layout with an outlined box: a secondary-color hint, a button-tint stroke, a primary
 * background and four equal rounded corners derived from 8 dp.
 */
package com.torvirel.dhansamvaad.utils

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.AttributeSet
import com.torvirel.dhansamvaad.R
import app.ui.TranslatedHintLayout

class MTextInputLayoutR(context: Context, set: AttributeSet?):TranslatedHintLayout(context,set){

    init {
        // Both state entries, focused and not hovered, map to the same secondary color, so the
        // hint color does not change between those states.
        setHintTextColor( ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf(-android.R.attr.state_hovered)),
            intArrayOf(
                this.context.getColor(R.color.text_color_secondary),
                this.context.getColor(R.color.text_color_secondary))
        ))
        setBoxStrokeColor(this.context.getColor(R.color.button_tint))
        setBoxBackgroundColor(this.context.getColor(R.color.primary))
        setBoxBackgroundMode(BOX_BACKGROUND_OUTLINE)
        // 8 dp in pixels, truncated; at density 3.0 this is 24.
        val cornerRadius=(8*Resources.getSystem().displayMetrics.density).toInt().toFloat()
        setBoxCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
    }
}
