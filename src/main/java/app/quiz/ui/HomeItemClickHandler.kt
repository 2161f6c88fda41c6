/*
 * Routes a clicked home item by its kind. Kind 1 opens the level screen and kind 3 the scoreboard
 * levels. Kind 2 does nothing, and any other kind shows an under-construction message.
 */
package app.quiz.ui

import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.entity.HomeItem
import com.torvirel.dhansamvaad.activity.main.MainActivity
import com.torvirel.dhansamvaad.activity.main.fragment.HomeFragment
import app.binding.FragmentHomeBinding
import app.ui.TaskCompletedListener
import app.ui.ViewHelper

class HomeItemClickHandler(private val homeFragment: HomeFragment) : TaskCompletedListener() {

    override fun <T> onEvent(item: T) {
        // The cast throws if the event carries anything but a HomeItem.
        when ((item as HomeItem).kind) {
            1 -> {
                MainActivity.navigate(R.id.FLevel)
            }
            2 -> {
                // this item opens nothing
            }
            3 -> {
                MainActivity.navigate(R.id.FScoreboardLevel)
            }
            else -> {
                // The message is anchored to the home list, so the binding must be a
                // FragmentHomeBinding.
                val recyclerView = (homeFragment.binding as FragmentHomeBinding).recyclerView
                val message = homeFragment.getString(R.string.under_construction)

                ViewHelper.showMessage(recyclerView, message)
            }
        }
    }
}
