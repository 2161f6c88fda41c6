/*
 * Toolbar subclass that shows its title in its own single-line, centered TextView instead of the
 * built-in title. The view is created and added as a child on first access, and the title getter,
 * setter and color setter all go through that one view.
 */
package com.torvirel.dhansamvaad.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.torvirel.dhansamvaad.R
import app.ui.TextFormatter

/**
 * Toolbar which centers its title in itself, using the Roboto Regular font from assets.
 *
 * The title color can be changed with [setTitleTextColor].
 */

class CenteredToolbar(context: Context, set: AttributeSet?):Toolbar(context,set){
    private var centeredTitleView: TextView? = null

    init {
        getCenteredTitleTextView()?.run {
            val font = Typeface.createFromAsset(context.assets, "font/Roboto-Regular.ttf")
            setTypeface(font, Typeface.NORMAL)
        }
    }

    /**
     * Creates the view only once, ellipsized at the end, centered and added to the toolbar; later
     * calls return the same instance.
     */
    private fun getCenteredTitleTextView(): TextView? {
        if (centeredTitleView == null) {
            centeredTitleView = TextView(context).apply { isSingleLine = true}.apply {
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER
                setTextAppearance(R.style.TextAppearance_AppCompat_Widget_ActionBar_Title)
                layoutParams =
                    Toolbar.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply { gravity = Gravity.CENTER }
            }
            centeredTitleView?.let { addView(centeredTitleView) }
        }
        return centeredTitleView
    }

    /**
     * Returns the text shown, which is the translated form and not necessarily what was passed to
     * setTitle.
     */
    override fun getTitle(): CharSequence = getCenteredTitleTextView()?.text.toString()

    override fun setTitle(title: CharSequence?) {
        getCenteredTitleTextView()?.text = TextFormatter.translate(title.toString())
    }

    /**
     * Evaluates to Unit if the view is null, to match the overridden return type.
     */
    override fun setTitleTextColor(color: ColorStateList) =
        getCenteredTitleTextView()?.setTextColor(color) ?: Unit
}
