package app.onboarding

import android.view.View
import app.ui.TaskCompletedListener
import com.torvirel.dhansamvaad.activity.entity.StateItem
import com.torvirel.dhansamvaad.activity.onboarding.fragment.RegisterFragment

/**
 * A row of the state picker: hands its state to the picker's callback. Another state than the one
 * chosen clears the chosen district, which belongs to the old state.
 */
class StateClickListener(
    private val listener: TaskCompletedListener?,
    private val item: StateItem,
    private val fragment: RegisterFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // With no state chosen yet the ids differ, so the first pick also clears the district.
        if (fragment.viewModel.selectedState?.id != item.id) {
            fragment.viewModel.selectedDistrict = null
            fragment.viewModel.districtName.set(null)
        }
        // A null listener still clears the district but reports nothing.
        listener?.onEvent(item)
    }
}
