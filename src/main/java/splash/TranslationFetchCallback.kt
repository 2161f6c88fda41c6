/*
 * This callback reconciles the local language and translation tables with the server lists and
 * then signals the splash activity. The response is parsed on the calling thread. All database
 * work runs in a GlobalScope coroutine on Dispatchers.IO: languages first, then translations, each
 * matched by serverId against the server id. Only after both tables are written are the loaded
 * types recorded, the gotLangTrans preference set and onTranslationsLoaded called.
 */
package splash

import app.database.LanguageEntity
import app.database.LanguageRepository
import app.database.TTranslation
import app.database.TTranslationRepository
import app.ui.AppState
import app.ui.MasterDataType
import app.ui.Prefs
import app.ui.TaskCompletedListener
import com.torvirel.dhansamvaad.activity.splash.SplashActivity
import com.torvirel.dhansamvaad.server.ELanguage
import com.torvirel.dhansamvaad.server.ETranslation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import server.ResponseObj

/**
 * Callback used to populate language and translation table load.
 *
 * @property languages           list of ELanguages
 * @param languageRepository    repository which is responsible for LanguageEntity objects
 * @param translationRepository repository which is responsible for TTranslations objects
 * @param activity              splash screen notified once both tables are loaded
 */
class TranslationFetchCallback(
    val languages: List<ELanguage>,
    val languageRepository: LanguageRepository,
    val translationRepository: TTranslationRepository,
    val activity: SplashActivity
) : TaskCompletedListener() {
    override fun onResponse(respObj: ResponseObj) {
        // A failed or empty translation response returns before touching either table, so the
        // languages passed in are dropped too.
        if (respObj.responseCode == 200 && respObj.items.isNotEmpty()) {
            val translations = ETranslation.parseTranslations(respObj.items)

            // GlobalScope is not bound to the activity's lifecycle, so the sync keeps running even
            // if the splash screen is closed first.
            GlobalScope.launch(Dispatchers.IO) {
                // bring the language list in line with the server list
                if (languages.isEmpty()) {
                    // An empty server language list clears the local table instead of comparing
                    // rows.
                    languageRepository.dao.deleteAll()
                } else {
                    val langToInsert: MutableList<LanguageEntity> = ArrayList()
                    val langToUpdate: MutableList<LanguageEntity> = ArrayList()
                    val langToDelete: MutableList<LanguageEntity> = ArrayList()

                    val currLangs = languageRepository.getAll()
                    // With no stored rows, every server language is inserted without comparison,
                    // built with no local id.
                    if (currLangs.isEmpty()) {
                        for (et in languages) {
                            langToInsert.add(et.getTableObj(null))
                        }
                    } else {
                        for (et in languages) {
                            var updateFound = false
                            for (le in currLangs) {
                                if (le.serverId == et.id) {
                                    updateFound = true
                                    if (le != et.getTableObj(null)) {
                                        // The update carries the stored row's local id, so it
                                        // replaces that row instead of adding a new one.
                                        langToUpdate.add(et.getTableObj(le.id))
                                        break
                                    }
                                }
                            }
                            // A server language with no stored row of the same serverId is queued
                            // for insertion; for example, server ids 1,2,3 against stored 1,2
                            // insert only 3.
                            if (!updateFound) {
                                langToInsert.add(et.getTableObj(null))
                            }
                        }
                    }
                    // Stored rows whose serverId matches no server language are deleted; for
                    // example, stored 1,2,4 against server 1,2,3 deletes 4.
                    for (le in currLangs) {
                        var deleteFound = false
                        for (et in languages) {
                            if (et.id == le.serverId) {
                                deleteFound = true
                                break
                            }
                        }
                        if (!deleteFound) {
                            langToDelete.add(le)
                        }
                    }

                    languageRepository.insertAll(langToInsert)
                    languageRepository.updateAll(langToUpdate)
                    for (le in langToDelete) {
                        languageRepository.dao.delete(le)
                    }
                }
                // Translations follow the same rules as languages: the table is cleared when the
                // server list is empty and otherwise compared by serverId.
                if (translations.isEmpty()) {
                    translationRepository.dao.deleteAll()
                } else {
                    val translationsToInsert: MutableList<TTranslation> = ArrayList()
                    val translationsToUpdate: MutableList<TTranslation> = ArrayList()
                    val translationsToDelete: MutableList<TTranslation> = ArrayList()

                    // Unlike languages, stored translations are read straight from the dao rather
                    // than through the repository.
                    val currTranslations = translationRepository.dao.getAll()
                    if (currTranslations.isEmpty()) {
                        for (et in translations) {
                            translationsToInsert.add(et.getTableObj(null))
                        }
                    } else {
                        for (et in translations) {
                            var updateFound = false
                            for (te in currTranslations) {
                                if (te.serverId == et.id) {
                                    updateFound = true
                                    if (te != et.getTableObj(null)) {
                                        translationsToUpdate.add(et.getTableObj(te.id))
                                        break
                                    }
                                }
                            }
                            if (!updateFound) {
                                translationsToInsert.add(et.getTableObj(null))
                            }
                        }
                    }
                    for (te in currTranslations) {
                        var deleteFound = false
                        for (et in translations) {
                            if (et.id == te.serverId) {
                                deleteFound = true
                                break
                            }
                        }
                        if (!deleteFound) {
                            translationsToDelete.add(te)
                        }
                    }
                    translationRepository.insertAll(translationsToInsert)
                    translationRepository.updateAll(translationsToUpdate)
                    for (te in translationsToDelete) {
                        translationRepository.dao.delete(te)
                    }
                }

                // Both types are marked loaded only after both tables have been written, so a
                // reader of loadedTypes sees them after the data exists.
                AppState.loadedTypes.add(MasterDataType.Translation)
                AppState.loadedTypes.add(MasterDataType.Language)

                // The gotLangTrans flag is saved after the writes, so it stays unset if the
                // coroutine fails before reaching it.
                Prefs.setBoolean("gotLangTrans", true)

                // This call runs on an IO dispatcher thread, not the main thread.
                activity.onTranslationsLoaded()
            }
        }
    }
}
