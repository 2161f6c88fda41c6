package splash

import app.data.DataLoader
import app.ui.ActivityId
import app.ui.Prefs
import com.torvirel.dhansamvaad.activity.loading.LoadingActivity
import com.torvirel.dhansamvaad.activity.onboarding.OnBoardingActivity
import com.torvirel.dhansamvaad.activity.select_language.SelectLanguageActivity
import com.torvirel.dhansamvaad.activity.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs after the splash wait on a later start: fills AppState from the database, then opens the
 * screen the user last reached (on-boarding, or loading for a signed-in user; else the language
 * choice).
 */
class WaitDoneCoroutine(private val activity: SplashActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loaded before the screen is chosen, so the next screen finds AppState filled.
        DataLoader.loadData()

        // The when covers every ActivityId, so a new value will not compile until it is mapped.
        val next = when (Prefs.lastActivity) {
            ActivityId.OnBoarding -> OnBoardingActivity::class.java
            ActivityId.Loading, ActivityId.Main -> LoadingActivity::class.java
            ActivityId.Default -> SelectLanguageActivity::class.java
        }
        // Posted to Main, since starting an activity belongs on the UI thread.
        scope.launch(Dispatchers.Main) { activity.navigateTo(next, false) }
    }
}
