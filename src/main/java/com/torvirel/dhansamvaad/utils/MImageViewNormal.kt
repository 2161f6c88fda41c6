package com.torvirel.dhansamvaad.utils

import android.content.Context
import android.util.AttributeSet
import app.ui.PlaceholderImageView
import com.torvirel.dhansamvaad.R

/**
 * CUSTOM VIEW
 * usage: ImageView with the default scale type
 */


class MImageViewNormal(context: Context, set: AttributeSet?): PlaceholderImageView(context,set) {

    /**
     * Only sets the shared image description for accessibility.
     */
    init {
        contentDescription=resources.getString(R.string.cdImage)
    }

}
