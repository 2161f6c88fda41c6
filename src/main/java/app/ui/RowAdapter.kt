/*
 * Generic RecyclerView adapter that inflates one layout for every row and leaves all binding to
 * the binder function, which gets the row's view, item, position and the shared callback. After
 * replacing rowList, the caller must notify the adapter for the list to redraw.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * useRowType is accepted but unused.
 */
class RowAdapter<T>(private val layoutRes: Int,
                    var rowList: Array<T>,
                    useRowType: Boolean,
                    private val binder: (View, T, Int, TaskCompletedListener?) -> Unit,
                    private val callback: TaskCompletedListener?): RecyclerView.Adapter<RowAdapter.RowHolder>() {

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        binder(holder.itemView, rowList[position], position, callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent only
        // supplies the layout params.
        val view = LayoutInflater.from(parent.context)
            .inflate(layoutRes, parent, false)
        return RowHolder(view)
    }

    override fun getItemCount(): Int {
        return rowList.size
    }

    class RowHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
