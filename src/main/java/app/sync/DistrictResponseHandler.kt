/*
 * Keeps the stored District rows in step with the district lists from a sync response, then lets
 * the sync worker continue. A usable response first raises worker.progress and saves it through
 * Prefs.setGotStateDistrict. It is then parsed on the calling thread and diffed against the table
 * in a Dispatchers.IO coroutine into inserts, updates and deletes. Both outcomes increment
 * worker.syncStatus and call worker.launchSyncJob, and MasterDataType.District joins
 * AppState.loadedTypes only after a successful diff.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.database.District
import server.ResponseObj
import app.ui.AppState
import app.ui.MasterDataType
import app.ui.Prefs
import app.ui.TaskCompletedListener
import com.torvirel.dhansamvaad.server.DistrictListTypeToken
import com.torvirel.dhansamvaad.server.EDistrict
import com.torvirel.dhansamvaad.service.SyncWorker
import java.net.HttpURLConnection

class DistrictResponseHandler(val worker: SyncWorker) : TaskCompletedListener() {

    override fun onResponse(respObj: ResponseObj) {
        if (respObj.responseCode == HttpURLConnection.HTTP_OK && respObj.items.isNotEmpty()) {
            // Progress counts only usable responses and is stored before the database work, so it
            // is saved before the table has been updated.
            worker.progress++
            Prefs.setGotStateDistrict(worker.progress)
            val respList = arrayListOf<EDistrict>()
            respObj.items.forEach { json ->
                val list = EDistrict.gSon.fromJson<List<EDistrict>>(json, DistrictListTypeToken().type)
                respList.addAll(list)
            }
            GlobalScope.launch(
                Dispatchers.IO,
                block = {
                    if (respList.isEmpty()) {
                        // This runs only when all items parse to empty arrays, and it clears every
                        // district.
                        worker.districtRepository.deleteAll()
                    } else {
                        val newItems = arrayListOf<District>()
                        val updateItems = arrayListOf<District>()
                        val deleteItems = arrayListOf<District>()

                        // Get existing database
                        val dbItems = worker.districtRepository.getAll()

                        // If dbItems are empty just insert new items
                        if (dbItems.isEmpty()) {
                            respList.forEach { item ->
                                newItems.add(item.getTableObj(null))
                            }
                        }else {
                            respList.forEach { item ->
                                var isFound = false
                                for (dbItem in dbItems) {
                                    // A row matches when its serverId equals the server id. The
                                    // object used for comparison has no local id, while the update
                                    // copy carries dbItem.id.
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
                                deleteItems.add(dbItem)
                            }
                        }

                        // Writes go as inserts, then updates, then single-row deletes through the
                        // dao.
                        worker.districtRepository.insertAll(newItems)
                        worker.districtRepository.updateAll(updateItems)
                        deleteItems.forEach { deleteItem ->
                            worker.districtRepository.dao.delete(deleteItem)
                        }
                    }
                    AppState.loadedTypes.add(MasterDataType.District)
                    ++worker.syncStatus
                    worker.launchSyncJob()
                },
            )
        } else {
            // A failed or empty response still advances the sequence, without touching progress or
            // loadedTypes.
            ++worker.syncStatus
            worker.launchSyncJob()
        }

    }
}
