/*
 * Shows the levels as elevated cards, with selection handled by TopicSelectListener. It runs the
 * same loading check as the other list screens, here requiring both Level and Topic data. It then
 * records itself in Prefs, shows the action bar, empties viewCache and lays out a vertical list.
 * Before building the adapter, it writes fixed video and preview ids, and for some levels titles,
 * onto the first six levels by position.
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

import app.binding.FragmentLevelBinding

import app.ui.AppState
import app.ui.MasterDataType
import app.ui.RowAdapter
import app.ui.SpacingDecoration
import app.ui.Prefs
import app.ui.FragmentId

import java.util.HashMap

import app.ui.showMessage

import app.quiz.ui.LevelItemBinder
import app.quiz.ui.TopicSelectListener
import app.quiz.ui.LevelViewModel

import base.BaseFragment
import base.BaseViewModel

class LevelFragment : BaseFragment(R.layout.fragment_level, BR.viewModel) {

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(LevelViewModel::class.java)
    }

    /**
     * Holds views keyed by Int; it is emptied at each onViewCreated, so it starts with nothing for
     * every new view.
     */
    val viewCache = HashMap<Int, View>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Level data is still being loaded: tell the user and go back
        val sections = AppState.loadedTypes
        // An empty loadedTypes skips the check; otherwise Level and Topic must both be loaded.
        if (sections.size != 0 && !(sections.contains(MasterDataType.Level) && sections.contains(MasterDataType.Topic) )) {
            (binding as FragmentLevelBinding).recyclerView.showMessage(getString(R.string.info_loading))
            MainActivity.navigateUp()
            return
        }

        Prefs.setLastFragment(FragmentId.Level)

        MainActivity.instance?.supportActionBar?.show()
        MainActivity.instance?.updateMenuTitles()

        viewCache.clear()

        (binding as FragmentLevelBinding).recyclerView.layoutManager = LinearLayoutManager(requireContext())

        val spacing = resources.getDimensionPixelSize( R.dimen.rowSpacingL ) / Resources.getSystem().displayMetrics.density
        (binding as FragmentLevelBinding).recyclerView.addItemDecoration( SpacingDecoration(spacing.toInt()))

        // Levels are written by position, not by id, so the values below depend on the list's
        // order. The writes go onto the element objects returned by AppState.levels.
        val levels = AppState.levels

        // Attach the video of each level
        if (levels.size > 0) {
            levels[0].videoId = ""
            levels[0].previewId = ""
        }
        if (levels.size > 1) {
            levels[1].videoId = "Cz7fRxWOtxQ"
            levels[1].previewId = "Cz7fRxWOtxQ"
            levels[1].videoTitle = "Video on Importance of Investments"
        }
        if (levels.size > 2) {
            levels[2].videoId = ""
            levels[2].previewId = ""
        }
        if (levels.size > 3) {
            levels[3].videoId = "aO8j925Ckd4"
            levels[3].previewId = "aO8j925Ckd4"
            levels[3].videoTitle = "Video on How to manage loans"
        }
        if (levels.size > 4) {
            levels[4].videoId = ""
            levels[4].previewId = ""
        }
        // Each size check guards its own index. With four levels, only indices 0 to 3 are written,
        // and any level past index 5 keeps its values. Indices 0, 2 and 4 also keep their existing
        // videoTitle.
        if (levels.size > 5) {
            levels[5].videoId = "2PHViJ8BoL0"
            levels[5].previewId = "2PHViJ8BoL0"
            levels[5].videoTitle = "Video on Digital Payment Frauds"
        }

        // The last argument to RowAdapter is false here, unlike the other list screens.
        val adapter = RowAdapter(
            R.layout.row_card_info_elevated,
            levels.toTypedArray(),
            false,
            LevelItemBinder(this),
            TopicSelectListener()
        )
        (binding as FragmentLevelBinding).recyclerView.adapter = adapter
    }

    companion object {
        /**
         * Fixed at 0, as in the other fragments here.
         */
        val pageIndex: Int = 0
    }
}
