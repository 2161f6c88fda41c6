/*
 * Input field base class whose setFont loads Roboto Regular from the app assets and applies it
 * with the given style.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

abstract class FontTextInputEditText(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {

    fun setFont(style: Int) {
        val typeface = Typeface.createFromAsset(
            context.assets,
            "font/" + "Roboto-Regular.ttf"
        )
        setTypeface(typeface, style)
    }
}
