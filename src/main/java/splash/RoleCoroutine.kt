package splash

import com.torvirel.dhansamvaad.activity.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Throws ClassCastException if the activity's view model is not a FooterViewModel.
 */
class RoleCoroutine(val activity: SplashActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    // resets the role state held by the splash view model
    fun invokeSuspend() {
        (activity.viewModel as FooterViewModel).roleState.set(0)
    }
}
