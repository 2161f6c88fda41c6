package splash

import app.database.ItemRepository
import app.database.TTranslationRepository
import app.ui.ActivityId
import app.ui.AppState
import app.ui.Prefs
import com.torvirel.dhansamvaad.activity.loading.LoadingActivity
import com.torvirel.dhansamvaad.activity.onboarding.OnBoardingActivity
import com.torvirel.dhansamvaad.activity.select_language.SelectLanguageActivity
import com.torvirel.dhansamvaad.activity.splash.SplashActivity
import com.torvirel.dhansamvaad.database.DB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs after the splash wait on a later start: takes the stored languages and the chosen
 * language's translations into AppState, then opens the screen the user last reached (on-boarding,
 * or loading for a signed-in user; else the language choice).
 */
class WaitDoneCoroutine(private val activity: SplashActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val db = DB.getInstance(activity)
        val languages = ItemRepository(db.getLanguageDao()).getAll()
        AppState.languages.clear()
        AppState.languages.addAll(languages)
        AppState.translations = TTranslationRepository(db.getTranslationDao()).getMap(Prefs.languageId)

        val next = when (Prefs.lastActivity) {
            ActivityId.OnBoarding -> OnBoardingActivity::class.java
            ActivityId.Loading, ActivityId.Main -> LoadingActivity::class.java
            ActivityId.Default -> SelectLanguageActivity::class.java
        }
        scope.launch(Dispatchers.Main) { activity.navigateTo(next, false) }
    }
}
