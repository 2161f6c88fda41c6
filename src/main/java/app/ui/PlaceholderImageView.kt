/*
 * Image view that shows the ic_no_image drawable when given a null bitmap, so a missing image
 * leaves a placeholder instead of an empty view.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.torvirel.dhansamvaad.R

abstract class PlaceholderImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    override fun setImageBitmap(bitmap: Bitmap?) {
        if (bitmap == null)
            setImageResource(R.drawable.ic_no_image)
        else
            super.setImageBitmap(bitmap)
    }
}
