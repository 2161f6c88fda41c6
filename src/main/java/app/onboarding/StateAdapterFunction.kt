package app.onboarding

import android.view.View
import app.ui.CustomTextView
import app.ui.TaskCompletedListener
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.entity.StateItem
import com.torvirel.dhansamvaad.activity.onboarding.fragment.RegisterFragment

/**
 * The state picker's row: shows the state name in the row and attaches its click listener.
 */
class StateAdapterFunction(private val receiver: Any?) : Function4<View, StateItem, Int, TaskCompletedListener?, Unit> {
    public override fun invoke(
        itemLayout: View,
        item: StateItem,
        position: Int,
        listener: TaskCompletedListener?
    ) {
        // The bound receiver is cast to RegisterFragment, so this binding is only valid when it is
        // bound to that fragment.
        val fragment = receiver as RegisterFragment
        itemLayout.findViewById<CustomTextView>(R.id.tvTitle).text = item.name
        // The click listener takes the item itself and the fragment, not just the name, so
        // selection gets the whole StateItem.
        itemLayout.setOnClickListener(StateClickListener(listener, item, fragment))
    }
}
