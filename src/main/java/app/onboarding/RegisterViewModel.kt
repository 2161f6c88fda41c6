package app.onboarding

import androidx.databinding.ObservableField
import base.BaseViewModel
import com.torvirel.dhansamvaad.activity.entity.DistrictItem
import com.torvirel.dhansamvaad.activity.entity.StateItem
import com.torvirel.dhansamvaad.activity.entity.StudentProfile

/**
 * ViewModel for user registration. Holds student data and UI label strings.
 */
class RegisterViewModel : BaseViewModel() {
    /**
     * This stays null until a state is chosen from the picker.
     */
    var selectedState: StateItem? = null
    var selectedDistrict: DistrictItem? = null
    /**
     * These observable strings hold the selected labels shown in the form.
     */
    var typeText: ObservableField<String> = ObservableField<String>()
    var genderText: ObservableField<String> = ObservableField<String>()
    var stateName: ObservableField<String> = ObservableField<String>()
    var districtName: ObservableField<String> = ObservableField<String>()
    /**
     * The student starts as a new empty StudentProfile.
     */
    var student: StudentProfile = StudentProfile()

}
