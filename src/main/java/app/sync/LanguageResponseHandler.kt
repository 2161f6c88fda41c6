/*
 * Brings the stored language rows in line with the languages a sync response returns, then signals
 * the sync worker to continue. ELanguage.parseLanguages turns all response items into one list,
 * and a Dispatchers.IO coroutine splits it against the table into inserts, updates and deletes.
 * Success and failure both increment worker.syncStatus and call worker.launchSyncJob, but only
 * success adds MasterDataType.Language to AppState.loadedTypes.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.database.LanguageEntity
import server.ResponseObj
import app.ui.AppState
import app.ui.MasterDataType
import app.ui.TaskCompletedListener
import com.torvirel.dhansamvaad.server.ELanguage
import com.torvirel.dhansamvaad.service.SyncWorker
import java.net.HttpURLConnection

class LanguageResponseHandler(val worker: SyncWorker) : TaskCompletedListener() {

    override fun onResponse(respObj: ResponseObj) {
        // A non-200 status or an empty item list goes straight to the else branch, and the stored
        // languages stay as they are.
        if (respObj.responseCode == HttpURLConnection.HTTP_OK && respObj.items.isNotEmpty()) {
            // Parsing is left to ELanguage.parseLanguages instead of per-item token parsing.
            val respList = ELanguage.parseLanguages(respObj.items)
            GlobalScope.launch(
                Dispatchers.IO,
                block = {
                    if (respList.isEmpty()) {
                        // An empty parse result clears the table, here through the dao directly.
                        worker.languageRepository.dao.deleteAll()
                    } else {
                        val newItems = arrayListOf<LanguageEntity>()
                        val updateItems = arrayListOf<LanguageEntity>()
                        val deleteItems = arrayListOf<LanguageEntity>()

                        // Get existing database
                        val dbItems = worker.languageRepository.getAll()

                        // If dbItems are empty just insert new items
                        if (dbItems.isEmpty()) {
                            respList.forEach { item ->
                                newItems.add(item.getTableObj(null))
                            }
                        }else {
                            respList.forEach { item ->
                                var isFound = false
                                for (dbItem in dbItems) {
                                    // A stored row and a server item match when serverId equals
                                    // the item's id, and a differing match becomes an update keyed
                                    // to the existing row by dbItem.id.
                                    if (dbItem.serverId == item.id) {
                                        isFound = true
                                        if (dbItem != item.getTableObj(null)) {
                                            updateItems.add(item.getTableObj(dbItem.id))
                                            break
                                        }
                                    }
                                }
                                // Server items with no stored counterpart are inserted with no
                                // local id.
                                if (!isFound) {
                                    newItems.add(item.getTableObj(null))
                                }
                            }
                        }

                        // Find deleted items from db and put it in deleteItems list
                        dbItems.forEach { dbItem ->
                            if (respList.find { it.id == dbItem.serverId } == null) {
                                deleteItems.add(dbItem)
                            }
                        }

                        // Inserts are written before updates, and the deletes follow one row at a
                        // time.
                        worker.languageRepository.insertAll(newItems)
                        worker.languageRepository.updateAll(updateItems)
                        deleteItems.forEach { deleteItem ->
                            worker.languageRepository.dao.delete(deleteItem)
                        }
                    }
                    AppState.loadedTypes.add(MasterDataType.Language)
                    ++worker.syncStatus
                    worker.launchSyncJob()
                },
            )
        } else {
            // Advancing without marking Language as loaded lets the worker move on after a failed
            // fetch.
            ++worker.syncStatus
            worker.launchSyncJob()
        }

    }
}
