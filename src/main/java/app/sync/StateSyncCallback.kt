/*
 * Reconciles the local state table with states from a server response, then moves the sync worker
 * on. onResponse records progress in Prefs and gathers states from every response item. A
 * GlobalScope coroutine then diffs them against rows in worker.stateRepository and marks State
 * loaded. Both the success path and the failure path increment worker.syncStatus and call
 * launchSyncJob.
 */
package app.sync

import app.database.State
import app.ui.AppState
import app.ui.MasterDataType
import app.ui.Prefs
import app.ui.TaskCompletedListener
import com.google.gson.reflect.TypeToken
import com.torvirel.dhansamvaad.server.EState
import com.torvirel.dhansamvaad.service.SyncWorker
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import server.ResponseObj
import java.net.HttpURLConnection

class StateSyncCallback(private val worker: SyncWorker) : TaskCompletedListener() {
    override fun onResponse(respObj: ResponseObj) {
        if (respObj.responseCode == HttpURLConnection.HTTP_OK && respObj.items.isNotEmpty()) {
            // Progress is increased and saved on the calling thread, before the coroutine starts,
            // and only for a 200 reply with items.
            worker.progress++
            Prefs.setGotStateDistrict(worker.progress)

            val entityList = ArrayList<EState>()
            // Each item is a JSON array of states and all arrays are joined, so items that hold
            // only empty arrays lead to deleteAll below.
            respObj.items.forEach {
                entityList.addAll(EState.gSon.fromJson<List<EState>>(it, object : TypeToken<List<EState>>() {}.type))
            }
            GlobalScope.launch {
                if (entityList.isEmpty()) {
                    worker.stateRepository.deleteAll()
                } else {
                    // Server states are compared with local rows: new ones are inserted,
                    // changed ones updated and rows no longer on the server deleted.
                    val insertList = ArrayList<State>()
                    val updateList = ArrayList<State>()
                    val deleteList = ArrayList<State>()
                    val dbEntities = worker.stateRepository.getAll()
                    if (dbEntities.isEmpty()) {
                        entityList.forEach {
                            insertList.add(it.getTableObj())
                        }
                    } else {
                        var flag: Boolean
                        entityList.forEach { entity ->
                            flag = false
                            for (dbEntity in dbEntities) {
                                // Example: a local row with serverId 5 that equals server state 5
                                // sets flag and scanning continues; if it differs, one update
                                // keeps the local id and the loop breaks.
                                if (dbEntity.serverId == entity.id) {
                                    if (dbEntity != entity.getTableObj()) {
                                        updateList.add(entity.getTableObj(dbEntity.id))
                                        flag = true
                                        break
                                    }
                                    flag = true
                                }
                            }
                            if (!flag) insertList.add(entity.getTableObj())
                        }
                    }
                    dbEntities.forEach { dbEntity ->
                        if (!entityList.any { it.id == dbEntity.serverId })
                            deleteList.add(dbEntity)
                    }

                    worker.stateRepository.insertAll(insertList)
                    worker.stateRepository.updateAll(updateList)
                    // Deletes go one row at a time through the dao, after the inserts and updates.
                    deleteList.forEach {
                        worker.stateRepository.dao.delete(it)
                    }
                }
                AppState.loadedTypes.add(MasterDataType.State)
                worker.syncStatus++
                worker.launchSyncJob()
            }
        } else {
            // A non-200 or empty response leaves the table and progress untouched and does not
            // mark State loaded.
            worker.syncStatus++
            worker.launchSyncJob()
        }
    }
}
