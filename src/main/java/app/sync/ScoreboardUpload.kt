/*
 * Posts each unsynced scoreboard row to the server, one request at a time, then writes the
 * server's copies back and moves the sync worker on.
 */
package app.sync

import server.HttpHelper
import app.database.ScoreBoard
import com.torvirel.dhansamvaad.activity.entity.ScoreboardItem
import app.ui.AppState
import app.ui.Prefs
import app.ui.MasterDataType
import com.torvirel.dhansamvaad.server.EScoreboard
import com.torvirel.dhansamvaad.service.SyncWorker
import java.net.HttpURLConnection

suspend fun uploadScoreboard(worker: SyncWorker) {
    val entities = worker.scoreboardRepository.dao.getUnsynced()
    val listToUpdate = ArrayList<ScoreBoard>()

    entities.forEach {
        val item = ScoreboardItem.create(it, Prefs.userId, Prefs.languageId)

        val response = HttpHelper.request("/topicQuizResult/save.json", "POST", item.toJson())

        // Only a 201 reply yields an update, built from the response body with the local row id;
        // other rows are left unchanged.
        if (response.responseCode == HttpURLConnection.HTTP_CREATED) {
            listToUpdate.add(EScoreboard.parseScoreboard(response.response).getTableObj(it.id))
        }
    }

    worker.scoreboardRepository.updateAll(listToUpdate)
    AppState.loadedTypes.add(MasterDataType.Scoreboard)
    worker.syncStatus++
    worker.launchSyncJob()
}
