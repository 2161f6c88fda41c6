/*
 * Placeholder image view with the shared image content description, scaled with CENTER_INSIDE so
 * images are centered and only shrunk, never enlarged, to fit.
 */
package com.torvirel.dhansamvaad.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.ui.PlaceholderImageView
import com.torvirel.dhansamvaad.R

/**
 * CUSTOM VIEW
 * usage: ImageView with scale type CENTER INSIDE
 */


class MImageViewR(context: Context, set: AttributeSet?): PlaceholderImageView(context,set) {

    init {
        contentDescription=resources.getString(R.string.cdImage)
        scaleType=ImageView.ScaleType.CENTER_INSIDE
    }
}
