/*
 * Replaces the stored scoreboard with the list a server response carries, then hands control back
 * to the sync worker. onEvent casts its argument to ResponseObj and does all of its work in an IO
 * coroutine.
 */
package app.sync

import app.database.ScoreBoard
import app.ui.AppState
import app.ui.MasterDataType
import app.ui.TaskCompletedListener
import com.google.gson.reflect.TypeToken
import com.torvirel.dhansamvaad.server.EScoreboard
import com.torvirel.dhansamvaad.service.SyncWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import server.ResponseObj
import java.net.HttpURLConnection

class ScoreboardSyncCallback(private val worker: SyncWorker) : TaskCompletedListener() {
    override fun <T : Any?> onEvent(obj: T) {
        val respObj = obj as ResponseObj
        GlobalScope.launch(Dispatchers.IO) {
            if (respObj.responseCode == HttpURLConnection.HTTP_OK && respObj.response.isNotEmpty()) {
                val entityList = EScoreboard.gSon.fromJson<List<EScoreboard>>(respObj.response, object : TypeToken<List<EScoreboard>>() {}.type)
                val listToInsert = ArrayList<ScoreBoard>()
                entityList.forEach {
                    listToInsert.add(it.getTableObj())
                }
                // Rows are fully replaced: all are deleted before the parsed list is inserted, so
                // local rows missing from the response are removed.
                worker.scoreboardRepository.deleteAll()
                worker.scoreboardRepository.insertAll(listToInsert)
            }
            // Runs whatever the status, so a failed response still clears the pending flag and
            // marks Scoreboard loaded.
            SyncWorker.hasPendingQuizResults = false
            AppState.loadedTypes.add(MasterDataType.Scoreboard)
            worker.syncStatus++
            worker.launchSyncJob()
        }
    }
}
