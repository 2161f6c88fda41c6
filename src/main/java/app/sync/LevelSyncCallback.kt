/*
 * Applies the server's level list to the local level table, then moves the worker's sync sequence
 * forward. onResponse decodes each response item as a JSON list of ELevel, using the shared Gson
 * and the type token, and merges the results into one list. A background coroutine then compares
 * that list with the rows from levelRepository and writes the differences. syncStatus is
 * incremented and launchSyncJob is called in every case, so the worker advances even on a failed
 * or empty response.
 */
package app.sync

import com.torvirel.dhansamvaad.server.ELevel
import com.torvirel.dhansamvaad.server.LevelListTypeToken
import com.torvirel.dhansamvaad.service.SyncWorker
import app.database.TLevel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import server.ResponseObj
import app.ui.AppState
import app.ui.MasterDataType
import app.ui.TaskCompletedListener
import java.net.HttpURLConnection

class LevelSyncCallback(val worker: SyncWorker) : TaskCompletedListener() {
    override fun onResponse(respObj: ResponseObj) {
        // Only an HTTP 200 with at least one item is applied; any other response skips to the else
        // branch and leaves the table untouched.
        if (respObj.responseCode == HttpURLConnection.HTTP_OK && respObj.items.isNotEmpty()) {
            val items = respObj.items
            val list = mutableListOf<ELevel>()
            for (i in items) {
                val tempList = ELevel.gSon.fromJson<List<ELevel>>(i, LevelListTypeToken().type)
                list.addAll(tempList)
            }
            GlobalScope.launch {
                // If every item decodes to an empty list, the server holds no levels, so all local
                // level rows are removed.
                if (list.isEmpty()) {
                    worker.levelRepository.deleteAll()
                } else {
                    // Reconcile the server list with the local table: insert new, update changed, delete missing
                    val insertList = ArrayList<TLevel>()
                    val updateList = ArrayList<TLevel>()
                    val deleteList = ArrayList<TLevel>()
                    val listDB = worker.levelRepository.getAll()
                    if (listDB.isEmpty()) {
                        list.forEach {
                            insertList.add(it.getTableObj(null))
                        }
                    } else {
                        list.forEach {
                            var flag = false
                            for (dbObj in listDB) {
                                // A server record matches a local row by serverId.
                                // getTableObj(null) builds a row without a local id, used only for
                                // the comparison. getTableObj(dbObj.id) keeps the local id, so
                                // updateAll targets the existing row.
                                if (dbObj.serverId == it.id) {
                                    flag = true
                                    if (dbObj != it.getTableObj(null)) {
                                        updateList.add(it.getTableObj(dbObj.id))
                                        break
                                    }
                                }
                            }
                            if (!flag)
                                insertList.add(it.getTableObj(null))
                        }
                    }

                    // Example: server ids 1, 2, 3 and local serverIds 2, 3, 4, where record 3
                    // differs, give insert 1, update 3 and delete 4.
                    listDB.forEach {
                        var flag = false
                        list.forEach { serverObj ->
                            if (it.serverId == serverObj.id) {
                                flag = true
                                return@forEach
                            }
                        }
                        if (!flag)
                            deleteList.add(it)
                    }

                    worker.levelRepository.insertAll(insertList)
                    worker.levelRepository.updateAll(updateList)
                    deleteList.forEach {
                        worker.levelRepository.delete(it)
                    }
                }
                // Level is marked loaded and launchSyncJob is called only after the inserts,
                // updates and deletes have run.
                AppState.loadedTypes.add(MasterDataType.Level)
                worker.syncStatus++
                worker.launchSyncJob()
            }
        } else {
            worker.syncStatus++
            worker.launchSyncJob()
        }
    }
}
