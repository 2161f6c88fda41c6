package app.onboarding

import android.view.View
import app.ui.CustomTextView
import app.ui.TaskCompletedListener
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.entity.StateItem
import com.torvirel.dhansamvaad.activity.onboarding.fragment.RegisterFragment
import d7.r_2
import e7.h_2

/**
 * Bound reference to RegisterFragment.adapterMethodState: shows the state name in the row
 * and attaches its click listener.
 */
class StateAdapterFunction(receiver: Any?) : h_2(
    4,
    receiver,
    RegisterFragment::class.java,
    "adapterMethodState",
    "adapterMethodState(Landroid/view/View;Lcom/torvirel/dhansamvaad/activity/entity/StateItem;ILcom/torvirel/dhansamvaad/utils/TaskCompletedListener;)V"
), r_2<View, StateItem, Int, TaskCompletedListener?, Unit> {
    public override fun j(
        itemLayout: View,
        item: StateItem,
        position: Int,
        listener: TaskCompletedListener?
    ) {
        // The bound receiver is cast to RegisterFragment, so this binding is only valid when it is
        // bound to that fragment.
        val fragment = q as RegisterFragment
        itemLayout.findViewById<CustomTextView>(R.id.tvTitle).text = item.name
        // The click listener takes the item itself and the fragment, not just the name, so
        // selection gets the whole StateItem.
        itemLayout.setOnClickListener(StateClickListener(listener, item, fragment))
    }
}
