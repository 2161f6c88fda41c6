/*
 * Lists the languages held in AppState as a vertical column of button rows so that one can be
 * picked. The view model comes from ViewModelProvider. onCreate sets up the RecyclerView with a
 * linear layout, a spacing decoration and a RowAdapter, which renders each language through
 * LanguageRowBinder and sends taps to LanguageSelectCallback.
 */
package com.torvirel.dhansamvaad.activity.select_language

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import base.BaseViewModel
import app.binding.ActivitySelectLanguageBinding
import com.torvirel.dhansamvaad.R
import language.LanguageRowBinder
import language.LanguageSelectCallback
import language.SelectLanguageViewModel
import app.ui.AppState
import app.ui.RowAdapter
import app.ui.SpacingDecoration

class SelectLanguageActivity : BaseActivity(R.layout.activity_select_language, hasToolbar = false) {
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(SelectLanguageViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding as ActivitySelectLanguageBinding).recyclerView.layoutManager = LinearLayoutManager(this)
        // Turns the row spacing back from pixels into dp and truncates the result, so 24 px at
        // density 3.0 gives 8.
        val paddingDp = (resources.getDimensionPixelSize(R.dimen.rowSpacingM)
                / Resources.getSystem().displayMetrics.density).toInt()
        (binding as ActivitySelectLanguageBinding).recyclerView.addItemDecoration(SpacingDecoration(paddingDp))
        // Copies the list once at creation, so changes made to AppState later are not shown.
        val languages = AppState.languages.toTypedArray()
        val rowBinder =
            LanguageRowBinder(this)
        val selectCallback =
            LanguageSelectCallback(this)

        val adapter =  RowAdapter(
            R.layout.row_button,
            languages,true,
            rowBinder, selectCallback
        )
        (binding as ActivitySelectLanguageBinding).recyclerView.adapter = adapter

    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
