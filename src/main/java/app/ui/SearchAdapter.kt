/*
 * Adapter for the search dialog. It shows filteredRows, which is built from rowList, and keeps
 * filter and rowList public so the dialog's text watcher can rebuild filteredRows and notify. Rows
 * come from row_search_item and are bound by binder.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.dhansamvaad.R

class SearchAdapter<T>(var rowList: Array<T>,
                       val binder: (View, T, Int, TaskCompletedListener?) -> Unit,
                       val filter: (Array<T>, String) -> List<T>,
                       val callback: TaskCompletedListener?): RecyclerView.Adapter<SearchAdapter.SearchHolder>() {

    val layoutRes = R.layout.row_search_item
    /**
     * Starts as a copy of the whole list, so an empty query shows every row. Assigning a new
     * rowList later does not update it.
     */
    var filteredRows = rowList.toList()

    override fun onBindViewHolder(holder: SearchHolder, position: Int) {
        // position indexes filteredRows, not rowList.
        binder(holder.itemView, filteredRows[position], position, callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(layoutRes, parent, false)
        return SearchHolder(view)
    }

    override fun getItemCount(): Int {
        return filteredRows.size
    }

    class SearchHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
