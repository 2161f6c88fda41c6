package com.torvirel.dhansamvaad.utils

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import app.ui.CustomTextView
import com.torvirel.dhansamvaad.R

/**
 * CUSTOM VIEW
 * usage: RTextView with normal font and primary color (unless the layout gives one); the size comes from the layout
 */
class MTextViewRCustom(context: Context, set: AttributeSet?): CustomTextView(context,set) {

    init {
        setFont(Typeface.NORMAL)
        // A null attribute set, as when built in code, also gets the primary color; any textColor
        // the layout gives is kept.
        if (set?.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null)
            setTextColor(this.context.getColor(R.color.text_color_primary))
    }
}
