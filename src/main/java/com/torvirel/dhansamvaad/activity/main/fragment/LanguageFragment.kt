/*
 * Lists the available languages as buttons so the user can pick one. When language and translation
 * data are not both loaded, it shows a loading message and navigates back. Otherwise it records
 * the screen in Prefs, hides the action bar and fills a vertical list from AppState.languages,
 * with selection handled by LanguageSelectHandler.
 */
package com.torvirel.dhansamvaad.activity.main.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.torvirel.dhansamvaad.BR
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.main.MainActivity

import app.binding.FragmentLanguageBinding

import app.ui.AppState
import app.ui.MasterDataType
import app.ui.RowAdapter
import app.ui.SpacingDecoration
import app.ui.Prefs
import app.ui.FragmentId

import app.ui.showMessage

import app.quiz.ui.LanguageButtonBinder
import app.quiz.ui.LanguageSelectHandler
import app.quiz.ui.LevelViewModel

import base.BaseFragment
import base.BaseViewModel

class LanguageFragment : BaseFragment(R.layout.fragment_language, BR.viewModel) {

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(LevelViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Language data is still being loaded: tell the user and go back
        val sections = AppState.loadedTypes
        // Language and Translation must both be present. An empty loadedTypes counts as ready and
        // skips the check.
        if (sections.size != 0 && !(sections.contains(MasterDataType.Language) && sections.contains(MasterDataType.Translation) )) {
            (binding as FragmentLanguageBinding).recyclerView.showMessage(getString(R.string.info_loading))
            MainActivity.navigateUp()
            return
        }

        Prefs.setLastFragment(FragmentId.Language)

        // Hides the action bar, where the other screens here show it.
        MainActivity.instance?.supportActionBar?.hide()

        (binding as FragmentLanguageBinding).recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Uses the medium row spacing, converted to a dp-like value by dividing by the system
        // density and truncated by toInt().
        val spacing = resources.getDimensionPixelSize( R.dimen.rowSpacingM ) / Resources.getSystem().displayMetrics.density
        (binding as FragmentLanguageBinding).recyclerView.addItemDecoration( SpacingDecoration(spacing.toInt()))

        // toTypedArray() copies the list into a new array now, so the adapter shows the languages
        // as they were at view creation.
        val languages = AppState.languages.toTypedArray()
        val adapter = RowAdapter (
            R.layout.row_button,
            languages,
            true,
            LanguageButtonBinder(this),
            LanguageSelectHandler()
        )
        (binding as FragmentLanguageBinding).recyclerView.adapter = adapter
    }

    companion object {
        val pageIndex: Int = 0
    }
}
