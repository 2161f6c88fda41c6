/*
 * Placeholder image view with the shared image content description, scaled with FIT_START so the
 * image keeps its aspect ratio and sits at the top-left.
 */
package com.torvirel.dhansamvaad.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.ui.PlaceholderImageView
import com.torvirel.dhansamvaad.R

/**
 * CUSTOM VIEW
 * usage: ImageView with scale type FIT_START
 */


class MImageViewCard(context: Context, set: AttributeSet?): PlaceholderImageView(context,set) {

    init {
        contentDescription=resources.getString(R.string.cdImage)
        scaleType=ImageView.ScaleType.FIT_START
    }
}
