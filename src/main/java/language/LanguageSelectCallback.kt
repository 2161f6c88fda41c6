package language

import app.database.LanguageEntity
import app.database.TTranslationRepository
import app.ui.AppState
import app.ui.Prefs
import app.ui.TaskCompletedListener
import com.torvirel.dhansamvaad.activity.select_language.SelectLanguageActivity
import com.torvirel.dhansamvaad.activity.welcome.WelcomeActivity
import com.torvirel.dhansamvaad.database.DB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Takes the tapped language: stores its server id as the chosen language, puts its translations in
 * AppState and opens the welcome slides.
 */
class LanguageSelectCallback(private val activity: SelectLanguageActivity) : TaskCompletedListener() {
    override fun <T> onEvent(obj: T) {
        // Throws ClassCastException if anything but a LanguageEntity is passed.
        val language = obj as LanguageEntity
        // The server id, not the local row id, is what gets stored.
        Prefs.setInt("languageId", language.serverId)
        val translations = TTranslationRepository(DB.getInstance(activity).getTranslationDao())
        GlobalScope.launch(Dispatchers.IO) {
            AppState.translations = translations.getMap(language.serverId)
            // Navigation waits until the translations are in AppState, and runs on Main since it
            // starts an activity.
            launch(Dispatchers.Main) { activity.navigateTo(WelcomeActivity::class.java, false) }
        }
    }
}
