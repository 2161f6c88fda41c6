package app.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.torvirel.dhansamvaad.R

/**
 * Custom edit text whose hint and text pass through [TextFormatter] and whose font can be set from the bundled asset
 */
abstract class FontEditText (context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    init {
        if (attrs != null) {
            // The hint is read from the first attribute of the EditTextBase styleable; a missing
            // hint is formatted as an empty string. The typed array must be recycled after use.
            val array = this.context.obtainStyledAttributes(attrs, R.styleable.EditTextBase)
            val hint = array.getString(0)
            setHint(TextFormatter.translate(hint ?: ""))
            array.recycle()
        }
    }

    fun setFont(style: Int) {
        val typeface = Typeface.createFromAsset(context.assets, "font/Roboto-Regular.ttf")
        setTypeface(typeface, style)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Null text becomes the string "null" before formatting, because toString is called on the
        // nullable value.
        super.setText(TextFormatter.translate(text.toString()), type)
    }
}
