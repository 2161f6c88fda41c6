/*
 * Turns a topic response from the server into local topic rows, then starts the content downloads
 * those topics need. The callback runs first: it parses every response item into server topics and
 * hands the list to a coroutine. The coroutine matches server topics to local rows by server id,
 * then inserts, updates or deletes rows so the table matches the server. It reports the topic step
 * on the worker before the downloads begin and reports the content step once every expected
 * download event has arrived. Both steps are reported by raising `worker.syncStatus` and calling
 * `launchSyncJob()`.
 */
package app.sync

import app.database.Content
import app.database.Topic
import app.ui.ActivityId
import app.ui.AppState
import app.ui.MasterDataType
import app.ui.Prefs
import app.ui.TaskCompletedListener
import com.torvirel.dhansamvaad.server.ETopic
import com.torvirel.dhansamvaad.service.SyncWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import server.ResponseObj
import java.net.HttpURLConnection

/**
 * Callback for the topic sync: stores the server's topics locally and then syncs their content via [TopicContentDownloader].
 */
class TopicSyncCallback(private val worker: SyncWorker) : TaskCompletedListener() {

    override fun onResponse(respObj: ResponseObj) {
        // A failed or empty response moves the status up by two, the same total the success path
        // reaches with its separate topic and content steps.
        if (respObj.responseCode != HttpURLConnection.HTTP_OK || respObj.items.isEmpty()) {
            worker.syncStatus += 2
            worker.launchSyncJob()
            return
        }

        // Each response item can hold several topics, so the parsed lists are joined into one.
        val allTopics = mutableListOf<ETopic>()
        for (item in respObj.items) {
            allTopics.addAll(ETopic.parseTopics(item))
        }

        // The database and download work runs in a coroutine, so `onResponse` returns before any
        // rows are written.
        GlobalScope.launch {
            // When the items parse to no topics, the local table is cleared and the status rises
            // by only one step.
            if (allTopics.isEmpty()) {
                worker.topicRepository.deleteAll()
                AppState.loadedTypes.add(MasterDataType.Topic)
                worker.syncStatus++
                worker.launchSyncJob()
                return@launch
            }

            val newTopics = mutableListOf<Topic>()
            val updatedTopics = mutableListOf<Topic>()
            val deletedTopics = mutableListOf<Topic>()

            val allLocal = worker.topicRepository.getAll()
            // With an empty local table there is nothing to match, so every server topic is
            // inserted as new.
            if (allLocal.isEmpty()) {
                for (topic in allTopics) newTopics.add(topic.getTableObj(null))
            } else {
                // Find new / modified
                for (serverTopic in allTopics) {
                    // Any local row with the same server id marks the topic as known, so it is
                    // never inserted a second time. A changed match gets the local id, so the
                    // update overwrites that row.
                    var updated = false
                    for (localTopic in allLocal) {
                        if (localTopic.serverId != serverTopic.id) continue
                        if (localTopic != serverTopic.getTableObj(null)) {
                            updatedTopics.add(serverTopic.getTableObj(localTopic.id))
                            updated = true
                            break
                        }
                        updated = true
                    }
                    if (!updated) {
                        newTopics.add(serverTopic.getTableObj(null))
                    }
                }
                // Find deleted
                for (localTopic in allLocal) {
                    // A local row whose server id is missing from the server list is deleted.
                    val found = allTopics.any { it.id == localTopic.serverId }
                    if (!found) {
                        deletedTopics.add(localTopic)
                    }
                }
            }

            worker.topicRepository.insertAll(newTopics)
            worker.topicRepository.updateAll(updatedTopics)
            for (t in deletedTopics) worker.topicRepository.dao.delete(t)

            // The topic step is reported done before content sync starts, so the worker moves on
            // without waiting for the downloads.
            AppState.loadedTypes.add(MasterDataType.Topic)
            worker.syncStatus++
            worker.launchSyncJob()

            // Collect the new and changed topics plus every stored topic that has no content entry yet
            val mappings = mutableListOf<Topic>()
            mappings.addAll(newTopics)
            mappings.addAll(updatedTopics)
            val allContents = worker.contentRepository.getAll()
            for (item in worker.topicRepository.getAll()) {
                // A stored topic with no content entry is queued only when no queued topic already
                // has its server id.
                if (!allContents.contains(Content(item.levelId, item.serverId, item.languageId, ""))) {
                    if (mappings.none { item.serverId == it.serverId }) mappings.add(item)
                }
            }

            // Two events are expected per queued topic, so 3 topics give 6.
            worker.downloadsExpected = mappings.size * 2
            worker.downloading = true

            val downloader = TopicContentDownloader(worker.applicationContext)
            downloader.downloadContent(
                AppState.languages.toTypedArray(),
                mappings.toTypedArray(),
                0,
                object : TaskCompletedListener() {
                    override fun onStart() { worker.downloading = false }
                    override fun <T> onEvent(item: T) {
                        // Null events are not queued, but each event counts toward the total.
                        if (item != null) worker.pendingDownloads.add(item)
                        worker.downloadsReceived++
                        if (Prefs.lastActivity == ActivityId.Loading && worker.activity?.contains("Loading") == true) {
                            // Progress is shown on the main thread, and only while the loading
                            // screen is open.
                            GlobalScope.launch(Dispatchers.Main) {
                                DownloadProgressUpdater(worker).showProgress()
                            }
                        }
                        // Once the 6th of 6 expected events arrives, the content step is reported.
                        if (worker.downloadsReceived == worker.downloadsExpected) {
                            AppState.loadedTypes.add(MasterDataType.Content)
                            worker.syncStatus++
                            worker.launchSyncJob()
                        }
                    }
                }
            )

            // With no topic queued for content no callback counts the step, so it is reported here.
            if (mappings.isEmpty()) {
                AppState.loadedTypes.add(MasterDataType.Content)
                worker.syncStatus++
                worker.launchSyncJob()
            }
        }
    }
}
