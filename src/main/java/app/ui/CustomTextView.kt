/*
 * Text view base class that sends every text and every attribute hint through
 * TextFormatter.translate, so displayed strings follow the chosen language's translation table.
 * setFont applies the bundled Roboto Regular asset with the given style.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.torvirel.dhansamvaad.R

abstract class CustomTextView @kotlin.jvm.JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        applyStyledHint(attrs)
    }

    /** Sets the hint from the TextViewBase attributes through TextFormatter so the translation tables kick in. */
    fun applyStyledHint(attrs: AttributeSet?) {
        if (attrs == null) return
        val a = context.obtainStyledAttributes(attrs, R.styleable.TextViewBase)
        setHint(TextFormatter.translate(a.getString(0) ?: ""))
        a.recycle()
    }

    /**
     * Marked final so subclasses cannot bypass translation; a null text becomes the string "null",
     * which translate turns into an empty string.
     */
    final override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(TextFormatter.translate(text.toString()), type)
    }

    fun setFont(style: Int) {
        val typeface = Typeface.createFromAsset(
            context.assets,
            "font/" + "Roboto-Regular.ttf"
        )
        setTypeface(typeface, style)
    }
}
