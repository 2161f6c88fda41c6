/*
 * Text input layout that passes every hint through TextFormatter.translate; a null hint becomes
 * "null" and so is shown blank.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

abstract class TranslatedHintLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs) {
    override fun setHint(hint: CharSequence?) {
        super.setHint(TextFormatter.translate(hint.toString()))
    }
}
