/*
 * Pads every RecyclerView item by a dp amount, turned into pixels once when the decoration is
 * built.
 */
package app.ui

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Custom [RecyclerView.ItemDecoration] for recycler view; [spacingDp] is in dp.
 */
class SpacingDecoration(spacingDp: Int) : RecyclerView.ItemDecoration() {

    private val spacing = (spacingDp * Resources.getSystem().displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = spacing
        // With spacing of 10 px, an item gets 10 above and below and 5 on each side, so two
        // stacked items sit 20 px apart.
        outRect.right = spacing / 2
        outRect.left = outRect.right
        outRect.bottom = spacing
    }
}
