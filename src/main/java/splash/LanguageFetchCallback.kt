/*
 * This callback is the first link of the splash data load. A successful language page starts a
 * paged fetch of /translation. The parsed languages are handed to TranslationFetchCallback so that
 * both tables can be stored together.
 */
package splash

import app.database.LanguageRepository
import app.database.TTranslationRepository
import app.ui.TaskCompletedListener
import com.torvirel.dhansamvaad.activity.splash.SplashActivity
import com.torvirel.dhansamvaad.server.ELanguage
import server.PagedFetchTask
import server.ResponseObj

/**
 * Callback that parses the fetched languages and then requests the translations.
 */
class LanguageFetchCallback(
    val languageRepository: LanguageRepository,
    val translationRepository: TTranslationRepository,
    val activity: SplashActivity
) : TaskCompletedListener() {
    override fun onResponse(respObj: ResponseObj) {
        // A non-200 code or an empty item list ends the chain here, and this callback starts no
        // translation fetch.
        if (respObj.responseCode == 200 && respObj.items.isNotEmpty()) {
            val languages = ELanguage.parseLanguages(respObj.items)
            val nextFetchTranslations = TranslationFetchCallback(
                languages,
                languageRepository,
                translationRepository,
                activity
            )
            val fetchTranslations = PagedFetchTask(nextFetchTranslations)
            fetchTranslations.execute("/translation")
        }
    }
}
