package app.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * Custom button whose text passes through [TextFormatter] and whose font can be set from the bundled asset
 */
abstract class FontButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {
    fun setFont(style: Int) {
        // The typeface is loaded from assets on every call; the argument is passed as the style,
        // such as Typeface.BOLD.
        val typeface = Typeface.createFromAsset(context.assets, "font/Roboto-Regular.ttf")
        // style is applied on top of the regular face; Android synthesizes bold or italic when the
        // font lacks them.
        setTypeface(typeface, style)
    }

    /**
     * Text set from XML or data binding also arrives here and is formatted.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        // Null text becomes the string "null" before formatting, because toString is called on the
        // nullable value.
        super.setText(TextFormatter.translate(text.toString()), type)
    }
}
