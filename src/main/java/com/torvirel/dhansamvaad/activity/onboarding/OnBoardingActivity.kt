/*
 * Hosts the on-boarding navigation graph and records itself as the last activity. It may schedule
 * a SyncWorker run and then acts on the "tagKey" intent extra. "Register" and "Profile" both open
 * the register screen, differing only in RegisterFragment.isEditing, which also decides whether
 * back closes the activity. "Logout" clears the stored user fields. The companion keeps the
 * current instance, so static callers such as navigateToRegister and FinishAppAction can reach it.
 */
package com.torvirel.dhansamvaad.activity.onboarding

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Data
import base.BaseActivity
import base.BaseViewModel
import com.torvirel.dhansamvaad.ApplicationBase
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.onboarding.fragment.RegisterFragment
import com.torvirel.dhansamvaad.service.SyncWorker
import app.ui.ActivityId
import app.ui.Prefs
import onboard.OnBoardingViewModel
import java.util.Collections
import java.util.Objects

/**
 * Activity hosting the on-boarding screens.
 */
class OnBoardingActivity : BaseActivity(R.layout.activity_on_boarding, false) {

    /**
     * This is set in onCreate before navigateToRegister can use it.
     */
    lateinit var navController: NavController

    /**
     * Overrides the base onBackPressed to handle custom back navigation.
     * If RegisterFragment is in the 'isEditing' state, it finishes the activity;
     * otherwise, it delegates to the super implementation.
     */
    @Override
    override fun onBackPressed() {
        if (com.torvirel.dhansamvaad.activity.onboarding.fragment.RegisterFragment.isEditing) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // instance must be set before navigateToRegister, which does nothing while it is null.
        instance = this

        Prefs.setLastActivity(ActivityId.OnBoarding)

        // Schedule a sync while the state and district data is not complete
        if (Prefs.getInt("gotStateDistrict") < 2) {
            // The flag is reset to 0 before the sync is queued, whatever value below 2 it held.
            Prefs.setGotStateDistrict(0)

            val lastActivity = Prefs.lastActivity

            val map = HashMap<String, Any?>()
            // The activity name passed to the worker is read back from Prefs right after
            // setLastActivity(OnBoarding) above.
            map["wm_key_activity"] = lastActivity.name
            val inputData = Data(map)
            Data.toByteArrayInternal(inputData)

            val workRequestBuilder = OneTimeWorkRequest.Builder(SyncWorker::class.java)
            workRequestBuilder.setInputData(inputData) // Provide the data map to the work request
            val workRequest = workRequestBuilder.build()

            // A single one-time request is enqueued, so each onCreate that passes the check queues
            // another run.
            val workManager = WorkManager.getInstance(ApplicationBase.mContext)
            Objects.requireNonNull(workManager)
            workManager.enqueue(Collections.singletonList(workRequest))
        }

        navController = requireNavHostFragment().navController

        val bundleIntent = intent.extras
        // A missing extras bundle or a missing key becomes "", which matches none of the branches
        // below.
        val tagKey = bundleIntent?.getString("tagKey") ?: ""

        // isEditing is set before navigating, so the register screen and onBackPressed see the
        // right mode.
        if (tagKey == "Register") {
            RegisterFragment.isEditing = false
            navigateToRegister()
        } else if (tagKey == "Profile") {
            RegisterFragment.isEditing = true
            navigateToRegister()
        } else if (tagKey == "Logout") {
            // Logout clears login state, user JSON, id, email, mobile number and registration. It
            // stays on the graph's start destination instead of navigating.
            Prefs.setBoolean("isLoggedIn", false)
            Prefs.setUserJson("")
            Prefs.setUserId(0)
            Prefs.setEmail("")
            Prefs.setMobNo("")
            Prefs.setString("User", null)
            Prefs.setRegistered(false)
        }
    }

    @Override
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(OnBoardingViewModel::class.java)
    }

    /**
     * The static instance lets code outside the activity navigate or finish it. It holds the last
     * created activity until it is replaced.
     */
    companion object RegisterNavigator {
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var instance: OnBoardingActivity? = null

        /**
         * Opens the register destination with a fade-in enter animation, or does nothing if no
         * activity instance is set.
         */
        fun navigateToRegister() {
            instance?.let {
                val navController = it.navController
                navController.navigate(
                    R.id.FRegister,
                    null,
                    NavOptions.Builder().setEnterAnim(R.anim.fade_in).build()
                )
            }
        }
    }
}
