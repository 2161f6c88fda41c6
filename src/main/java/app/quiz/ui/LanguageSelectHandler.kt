/*
 * On a chosen language, saves its server id under "languageId" and reloads data in the background.
 * Then, on the main thread, it refreshes the menu titles and opens the home screen.
 */
package app.quiz.ui

import app.data.DataLoader
import app.ui.Prefs
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.main.MainActivity
import app.database.LanguageEntity
import app.ui.TaskCompletedListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LanguageSelectHandler : TaskCompletedListener() {

    override fun <T> onEvent(obj: T) {
        val item = obj as LanguageEntity

        // Saved before loading starts, so the new id is already stored when DataLoader.loadData
        // runs.
        Prefs.setInt("languageId", item.serverId)

        GlobalScope.launch { LanguageSelectCoroutine().run() }
    }

    private class LanguageSelectCoroutine {

        suspend fun run() {

            DataLoader.loadData()

            // The UI step runs only after loadData returns; if loadData throws, the app does not
            // navigate.
            GlobalScope.launch(Dispatchers.Main) { LanguageSelectRestartCoroutine().run() }
        }

        private class LanguageSelectRestartCoroutine {

            fun run() {

                MainActivity.instance?.updateMenuTitles()
                MainActivity.navigate(R.id.FHome)
            }
        }
    }
}
