/*
 * Prepares and opens the register screen from login: loadDataAndGoToRegister runs on a background
 * dispatcher, loads app data only when AppState.items is empty, and clears
 * RegisterFragment.isEditing so submission takes the new-account path. It then switches to the
 * main dispatcher to navigate and clear the fragment's isSigningIn flag.
 */
package app.onboarding

import com.torvirel.dhansamvaad.activity.onboarding.OnBoardingActivity
import com.torvirel.dhansamvaad.activity.onboarding.fragment.LoginFragment
import com.torvirel.dhansamvaad.activity.onboarding.fragment.RegisterFragment
import app.data.DataLoader
import app.ui.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class RegisterScreenLoader(private val fragment: LoginFragment) {

    suspend fun loadDataAndGoToRegister() {
        if (AppState.items.isEmpty()) DataLoader.loadData()
        RegisterFragment.isEditing = false
        // Navigation touches views, so it is launched on the main dispatcher rather than run on
        // the caller's thread.
        GlobalScope.launch(Dispatchers.Main) {
            NavigateToRegisterCoroutine(fragment).run()
        }
    }

    class NavigateToRegisterCoroutine(private val fragment: LoginFragment) {
        suspend fun run() {
            OnBoardingActivity.navigateToRegister()
            fragment.isSigningIn = false
        }
    }
}
