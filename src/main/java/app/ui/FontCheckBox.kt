/*
 * Check box that translates any text set on it, loads its font from the bundled Roboto asset when
 * asked, and tints its box either with one color or by checked state.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * Custom check box whose text passes through [TextFormatter] and whose font can be set from the bundled asset
 */
abstract class FontCheckBox(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs) {
    fun setFont(style: Int) {
        // Each call loads a new Typeface from assets. style is a Typeface style such as
        // Typeface.BOLD.
        val typeface = Typeface.createFromAsset(context.assets, "font/Roboto-Regular.ttf")
        setTypeface(typeface, style)
    }

    fun setTint(color: Int) {
        buttonTintList = ColorStateList.valueOf(color)
    }

    fun setCheckedTints(checkedColor: Int, uncheckedColor: Int) {
        // State specs are matched in order: the first row selects checked and the negated id
        // selects not checked, giving checkedColor and uncheckedColor.
        buttonTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked),
                   intArrayOf(-android.R.attr.state_checked)),
            intArrayOf(checkedColor,uncheckedColor))
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(TextFormatter.translate(text.toString()), type)
    }
}
