/*
 * Reconciles the stored Choice rows with the choice lists a sync response carries, then returns
 * control to the sync worker. A usable response is parsed on the calling thread, and the database
 * diff runs in a coroutine on Dispatchers.IO. On both the success and the failure path,
 * worker.syncStatus is incremented before worker.launchSyncJob is called, but only success adds
 * MasterDataType.Choice to AppState.loadedTypes.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.database.Choice
import server.ResponseObj
import app.ui.AppState
import app.ui.MasterDataType
import app.ui.TaskCompletedListener
import com.torvirel.dhansamvaad.server.ChoiceListTypeToken
import com.torvirel.dhansamvaad.server.EChoice
import com.torvirel.dhansamvaad.service.SyncWorker
import java.net.HttpURLConnection

class ChoiceResponseHandler(val worker: SyncWorker) : TaskCompletedListener() {

    override fun onResponse(respObj: ResponseObj) {
        // Any other status code, or a 200 with no items, skips reconciliation and leaves the
        // stored choices unchanged.
        if (respObj.responseCode == HttpURLConnection.HTTP_OK && respObj.items.isNotEmpty()) {
            val respList = arrayListOf<EChoice>()
            // Each item is its own JSON array, and the arrays are concatenated in order, so items
            // of 3 and 2 entries give 5.
            respObj.items.forEach { json ->
                val list = EChoice.gSon.fromJson<List<EChoice>>(json, ChoiceListTypeToken().type)
                respList.addAll(list)
            }
            GlobalScope.launch(
                Dispatchers.IO,
                block = {
                    if (respList.isEmpty()) {
                        // This runs only when every item parsed to an empty array, and it clears
                        // the whole table.
                        worker.choiceRepository.deleteAll()
                    } else {
                        val newItems = arrayListOf<Choice>()
                        val updateItems = arrayListOf<Choice>()
                        val deleteItems = arrayListOf<Choice>()

                        // Get existing database data
                        val dbItems = worker.choiceRepository.getAll()

                        // If dbItems are empty just insert new items
                        if (dbItems.isEmpty()) {
                            respList.forEach { item ->
                                newItems.add(item.getTableObj(null))
                            }
                        }else {
                            respList.forEach { item ->
                                var isFound = false
                                for (dbItem in dbItems) {
                                    // Rows are paired by the server id, not the local key, and a
                                    // changed row is rebuilt with dbItem.id so the update hits the
                                    // existing row.
                                    if (dbItem.serverId == item.id) {
                                        isFound = true
                                        if (dbItem != item.getTableObj(null)) {
                                            updateItems.add(item.getTableObj(dbItem.id))
                                            break
                                        }
                                    }
                                }
                                if (!isFound) {
                                    newItems.add(item.getTableObj(null))
                                }
                            }
                        }

                        // Find deleted items from db and put it in deleteItems list
                        dbItems.forEach { dbItem ->
                            if (respList.find { it.id == dbItem.serverId } == null) {
                                // Example: stored serverIds 1,2,3 and response ids 2,3,4 with 3
                                // changed give inserts [4], updates [3] and deletes [1].
                                deleteItems.add(dbItem)
                            }
                        }

                        worker.choiceRepository.insertAll(newItems)
                        worker.choiceRepository.updateAll(updateItems)
                        deleteItems.forEach { deleteItem ->
                            worker.choiceRepository.dao.delete(deleteItem)
                        }
                    }
                    AppState.loadedTypes.add(MasterDataType.Choice)
                    ++worker.syncStatus
                    worker.launchSyncJob()
                },
            )
        } else {
            // Advancing here keeps the worker's job sequence moving even though nothing was
            // loaded.
            ++worker.syncStatus
            worker.launchSyncJob()
        }

    }
}
