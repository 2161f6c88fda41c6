/*
 * Reconciles the local role table with the roles from a server response, then moves the sync
 * worker to its next step. A GlobalScope coroutine diffs the parsed roles against rows in
 * worker.roleRepository and marks Role as loaded. Every path, including a non-200 or empty
 * response, increments worker.syncStatus and calls launchSyncJob, so the sync chain continues even
 * when nothing is stored.
 */
package app.sync

import app.database.TRole
import app.ui.AppState
import app.ui.MasterDataType
import app.ui.TaskCompletedListener
import com.torvirel.dhansamvaad.server.ERole
import com.torvirel.dhansamvaad.service.SyncWorker
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import server.ResponseObj
import java.net.HttpURLConnection

class RoleSyncCallback(private val worker: SyncWorker) : TaskCompletedListener() {
    override fun onResponse(respObj: ResponseObj) {
        if (respObj.responseCode == HttpURLConnection.HTTP_OK && respObj.items.isNotEmpty()) {
            val entityList = ERole.parseRoles(respObj.items)
            GlobalScope.launch {
                // Items that parse to no roles clear the whole table instead of being diffed.
                if (entityList.isEmpty()) {
                    worker.roleRepository.dao.deleteAll()
                } else {
                    // Server roles are compared with local rows: new ones are inserted,
                    // changed ones updated and rows no longer on the server deleted.
                    val insertList = ArrayList<TRole>()
                    val updateList = ArrayList<TRole>()
                    val deleteList = ArrayList<TRole>()
                    val dbEntities = worker.roleRepository.getAll()
                    if (dbEntities.isEmpty()) {
                        entityList.forEach {
                            insertList.add(it.getTableObj())
                        }
                    } else {
                        var flag: Boolean
                        // Example: server ids 1 and 2, local serverIds 2 (changed) and 3 give an
                        // insert for 1, an update for 2 under its local id, and a delete for row 3
                        // below.
                        entityList.forEach { item ->
                            flag = false
                            for (dbEntity in dbEntities) {
                                if (dbEntity.serverId == item.id) {
                                    // An equal match sets flag without breaking, so scanning goes
                                    // on; a differing match queues one update that keeps the local
                                    // primary key, then stops.
                                    if (dbEntity != item.getTableObj()) {
                                        updateList.add(item.getTableObj(dbEntity.id))
                                        flag = true
                                        break
                                    }
                                    flag = true
                                }
                            }
                            if (!flag) insertList.add(item.getTableObj())
                        }
                    }
                    dbEntities.forEach { dbEntity ->
                        if (!entityList.any { it.id == dbEntity.serverId })
                            deleteList.add(dbEntity)
                    }

                    worker.roleRepository.insertAll(insertList)
                    worker.roleRepository.updateAll(updateList)
                    deleteList.forEach {
                        worker.roleRepository.dao.delete(it)
                    }
                }
                AppState.loadedTypes.add(MasterDataType.Role)
                worker.syncStatus++
                worker.launchSyncJob()
            }
        } else {
            // A failed or empty response skips the table and does not add Role to loadedTypes.
            worker.syncStatus++
            worker.launchSyncJob()
        }
    }
}
