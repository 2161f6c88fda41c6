package app.onboarding

import android.view.View
import app.quiz.ui.SwitchClickListener
import app.ui.CustomTextView
import app.ui.TaskCompletedListener
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.entity.DistrictItem
import com.torvirel.dhansamvaad.activity.onboarding.fragment.RegisterFragment
import d7.r_2
import e7.h_2

/**
 * Bound reference to RegisterFragment.adapterMethodDistrict: shows the district name in the row
 * and attaches its click listener.
 */
class DistrictAdapterFunction(receiver: Any?) : h_2(
    4,
    receiver,
    RegisterFragment::class.java,
    "adapterMethodDistrict",
    "adapterMethodDistrict(Landroid/view/View;Lcom/torvirel/dhansamvaad/activity/entity/DistrictItem;ILcom/torvirel/dhansamvaad/utils/TaskCompletedListener;)V"
), r_2<View, DistrictItem, Int, TaskCompletedListener?, Unit> {
    public override fun j(
        itemLayout: View,
        item: DistrictItem,
        position: Int,
        listener: TaskCompletedListener?
    ) {
        itemLayout.findViewById<CustomTextView>(R.id.tvTitle).text = item.name
        // Unlike the state row, this passes the constant 2 rather than the fragment to its click
        // listener.
        itemLayout.setOnClickListener(SwitchClickListener(listener, item, 2))
    }
}
