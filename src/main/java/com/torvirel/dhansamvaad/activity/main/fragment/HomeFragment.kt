/*
 * Builds the home screen as a vertical list of cards from AppState.homeItems. Before that, it
 * records the screen in Prefs and shows the action bar with updated menu titles.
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

import app.binding.FragmentHomeBinding

import app.ui.AppState
import app.ui.RowAdapter
import app.ui.SpacingDecoration
import app.ui.Prefs
import app.ui.FragmentId

import app.quiz.ui.HomeCardBinder
import app.quiz.ui.HomeItemClickHandler
import app.quiz.ui.HomeViewModel

import base.BaseFragment
import base.BaseViewModel

class HomeFragment : BaseFragment(R.layout.fragment_home, BR.viewModel) {

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Prefs.setLastFragment(FragmentId.Home)

        MainActivity.instance?.supportActionBar?.show()
        MainActivity.instance?.updateMenuTitles()

        (binding as FragmentHomeBinding).recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Divides the pixel size by the system display density to get a dp-like value, e.g. 24 px
        // at density 2.0 gives 12. toInt() then drops any fraction before SpacingDecoration
        // receives it.
        val spacing = resources.getDimensionPixelSize( R.dimen.rowSpacingL ) / Resources.getSystem().displayMetrics.density
        (binding as FragmentHomeBinding).recyclerView.addItemDecoration( SpacingDecoration(spacing.toInt()))

        val categories = AppState.homeItems
        // Card binding and clicks are handed to HomeCardBinder and HomeItemClickHandler, both
        // given this fragment. The items are AppState.homeItems as read at this point.
        val adapter = RowAdapter (
            R.layout.row_card_info,
            categories,
            true,
            HomeCardBinder(this),
            HomeItemClickHandler(this)
        )
        (binding as FragmentHomeBinding).recyclerView.adapter = adapter
    }

    companion object {
        val pageIndex: Int = 0
    }
}
