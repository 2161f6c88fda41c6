package com.torvirel.dhansamvaad.activity.main.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.main.MainActivity

import databinding.FragmentLanguageBinding

import helpers.ContentData
import helpers.DataSection
import helpers.GenericAdapter
import app.ui.SpacingDecoration
import helpers.UserManager

import views.showMessage

import screens.LanguageItemBinder
import app.quiz.ui.LanguageSelectHandler
import app.quiz.ui.LevelViewModel

import base.BaseFragment
import base.BaseViewModel

class LanguageFragment : BaseFragment(R.layout.fragment_language, 1) {

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(LevelViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Language data is still being loaded: tell the user and go back
        val sections = ContentData.loadedSections
        // An empty section set passes; otherwise both Language and Translation must be loaded, or
        // the user is sent back.
        if (sections.size != 0 && !(sections.contains(DataSection.Language) && sections.contains(DataSection.Translation) )) {
            (binding as FragmentLanguageBinding).rv.showMessage(getString(R.string.info_loading))
            MainActivity.goBack()
            return
        }

        // Records this screen as the last one shown, under the code 9.
        UserManager.setLastFragment(9)

        // Calls f() rather than the t() used by the other screens here.
        MainActivity.instance?.K()?.f()

        (binding as FragmentLanguageBinding).rv.layoutManager = LinearLayoutManager(requireContext())

        // Row spacing in dp. Example: 16 px at density 2.0 gives 8.
        val spacing = resources.getDimensionPixelSize( R.dimen.rowSpacingM ) / Resources.getSystem().displayMetrics.density
        (binding as FragmentLanguageBinding).rv.addItemDecoration( SpacingDecoration(spacing.toInt()))

        // Copies the languages into an array for the adapter, so later changes to the list are not
        // shown.
        val languages = ContentData.languages.toTypedArray()
        val adapter = GenericAdapter (
            R.layout.row_button,
            languages,
            true,
            LanguageItemBinder(this),
            LanguageSelectHandler()
        )
        (binding as FragmentLanguageBinding).rv.adapter = adapter
    }

    companion object {
        val pageIndex: Int = 0
    }
}
