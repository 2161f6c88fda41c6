/*
 * Builds the profile form. It wires listeners to its views, limits the state list to the selected
 * language, and, in edit mode, fills the form from the saved student JSON. The companion flag
 * isEditing is shared with LoginFragment. Here it decides which last screen is recorded and
 * whether the stored profile is loaded. Values restored into RegisterViewModel (date text, gender,
 * state, district) are the ones its bindings show.
 */
package com.torvirel.dhansamvaad.activity.onboarding.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torvirel.dhansamvaad.BR
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.server.EStudent
import app.binding.ProfileFormBinding
import app.ui.AppState
import app.ui.AppUtils
import app.ui.ActivityId
import app.ui.FragmentId
import app.ui.Prefs
import app.ui.dialog.DialogClickListener
import clicks.ClickDispatcher
import base.BaseFragment
import base.BaseViewModel
import com.torvirel.dhansamvaad.activity.entity.StateItem
import app.quiz.ui.TopicOrStateClickListener
import app.onboarding.PhoneNumberWatcher
import app.onboarding.RegisterClickListener
import app.onboarding.RegisterViewModel
import java.util.ArrayList
import java.util.Calendar

class RegisterFragment : BaseFragment(R.layout.fragment_register, BR.viewModel) {
    var progressDialog: Dialog? = null
    var isSigningIn: Boolean = false

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Edit mode records Main as the last activity. Otherwise this fragment is recorded as the
        // last fragment.
        if(isEditing){
            Prefs.setLastActivity(ActivityId.Main)
        }else{
            Prefs.setLastFragment(FragmentId.Register)
        }

        getBinding().btnSubmit!!.setOnClickListener(ClickDispatcher(this, 4))
        getBinding().tvNameLabel!!.setOnClickListener(RegisterClickListener(this, 0))
        getBinding().etMobNo!!.addTextChangedListener(PhoneNumberWatcher(this))

        //get state_district list whose language is our selected previous page for user
        val stateList = ArrayList<StateItem>()
        // Only states whose languageId matches Prefs.languageId reach TopicOrStateClickListener.
        // The list is built once per view, so a later change of language is not reflected.
        for (i in 0 until AppState.states.size) {
            val item = AppState.states[i]
            if (item.languageId != Prefs.languageId) continue
            stateList.add(item)
        }
        getBinding().tvMobileLabel!!.setOnClickListener(DialogClickListener(this, 2))
        getBinding().tvFooterNote!!.setOnClickListener(
            TopicOrStateClickListener(this, stateList, 2)
        )
        getBinding().tvTitle!!.setOnClickListener(RegisterClickListener(this, 1))

        if (isEditing) {
            // The form stays empty if userJson is null or the parsed id is not positive.
            val userJson = Prefs.getString("userJson")
            if (userJson != null) {
                val eStud = EStudent.parseStudent(userJson)
                val userItem = eStud.item
                if (userItem.id > 0) {
                    getViewModel().student = userItem
                    //set mobile phone
                    getBinding().etMobNo!!.setText(userItem.mobile)
                    getBinding().etName!!.setText(userItem.name)
                    val dateOfBirth = userItem.dateOfBirth
                    // The part before 'T' must split on '-' into exactly three numbers in
                    // year-month-day order; any other count leaves the date text empty.
                    val shortDate = AppUtils.substringBeforeChar(dateOfBirth, 'T')
                    val tokens = shortDate.split("-")
                    var finaldate : String
                    if (tokens.size != 3) {
                        finaldate = ""
                    } else {
                        val instance = Calendar.getInstance()
                        // Calendar months start at 0, so a month token of 3 becomes month 2. toInt
                        // throws NumberFormatException on a non-numeric token.
                        instance[tokens[0].toInt(), tokens[1].toInt() - 1] = tokens[2].toInt()
                        finaldate = AppUtils.formatDate(instance)
                    }
                    getViewModel().typeText.set(finaldate)
                    //set gender
                    getViewModel().genderText.set(userItem.gender)
                    // The first state matching both the id and the language wins. It sets
                    // selectedState and stateName.
                    for (i in 0 until AppState.states.size) {
                        val stateItem = AppState.states[i]
                        if (stateItem.id != userItem.stateId) continue
                        if (stateItem.languageId != Prefs.languageId) continue
                        getViewModel().selectedState = stateItem
                        getViewModel().stateName.set(stateItem.name)
                        // districts!! throws if the matched state has no district list. If no
                        // district matches, selectedDistrict and districtName keep their previous
                        // values.
                        for (j in 0 until stateItem.districts!!.size) {
                            val districtItem = stateItem.districts!![j]
                            if (districtItem.id != userItem.districtId) continue
                            if (districtItem.languageId != Prefs.languageId) continue
                            getViewModel().selectedDistrict = districtItem
                            getViewModel().districtName.set(districtItem.name)
                            break
                        }
                        // The search stops after the first matching state, even if no district in
                        // it matched.
                        break
                    }
                }
            }
        }
    }

    override fun createViewModel(): BaseViewModel {
        // The view model is scoped to this fragment, so the restored values survive configuration
        // changes.
        return ViewModelProvider(this).get(RegisterViewModel::class.java)
    }

    override fun getBinding(): ProfileFormBinding = super.getBinding() as ProfileFormBinding

    override fun getViewModel(): RegisterViewModel = super.getViewModel() as RegisterViewModel

    companion object {
         /**
          * Shared across instances: LoginFragment reads it to decide between MainActivity and
          * Loading, and resets it after a successful sign-in.
          */
         var isEditing = false
    }
}
