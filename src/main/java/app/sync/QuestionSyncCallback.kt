/*
 * Applies the server's question list to the local question table, then moves the worker's sync
 * sequence forward. onResponse decodes every response item as a JSON list of EQuestion, using the
 * shared Gson and the type token, and merges them into one list. A background coroutine diffs that
 * list against questionRepository's rows and writes inserts, updates and deletes. On success and
 * on failure alike, syncStatus is incremented and launchSyncJob is called, so the worker continues
 * to its next step.
 */
package app.sync

import com.torvirel.dhansamvaad.server.EQuestion
import com.torvirel.dhansamvaad.server.QuestionListTypeToken
import com.torvirel.dhansamvaad.service.SyncWorker
import app.database.TQuestion
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import server.ResponseObj
import app.ui.AppState
import app.ui.MasterDataType
import app.ui.TaskCompletedListener
import java.net.HttpURLConnection

class QuestionSyncCallback(val worker: SyncWorker) : TaskCompletedListener() {
    override fun onResponse(respObj: ResponseObj) {
        // The table is changed only for an HTTP 200 that carries at least one item; other
        // responses go to the else branch.
        if (respObj.responseCode == HttpURLConnection.HTTP_OK && respObj.items.isNotEmpty()) {
            val items = respObj.items
            val list = mutableListOf<EQuestion>()
            for (i in items) {
                val tempList = EQuestion.gSon.fromJson<List<EQuestion>>(i, QuestionListTypeToken().type)
                list.addAll(tempList)
            }
            GlobalScope.launch {
                // When the items decode to no questions at all, every local question row is
                // deleted.
                if (list.isEmpty()) {
                    worker.questionRepository.deleteAll()
                } else {
                    // Reconcile the server list with the local table: insert new, update changed, delete missing
                    val insertList = ArrayList<TQuestion>()
                    val updateList = ArrayList<TQuestion>()
                    val deleteList = ArrayList<TQuestion>()
                    val listDB = worker.questionRepository.getAll()
                    if (listDB.isEmpty()) {
                        list.forEach {
                            insertList.add(it.getTableObj(null))
                        }
                    } else {
                        list.forEach {
                            var flag = false
                            for (dbObj in listDB) {
                                // serverId links a local row to a server record. getTableObj(null)
                                // gives a comparable row with no local id, and
                                // getTableObj(dbObj.id) gives the replacement that keeps the local
                                // id for updateAll.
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

                    // Example: server ids 10, 11 and an empty match for local serverId 12 give
                    // insert for any unmatched server id and delete 12.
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

                    worker.questionRepository.insertAll(insertList)
                    worker.questionRepository.updateAll(updateList)
                    deleteList.forEach {
                        worker.questionRepository.delete(it)
                    }
                }
                // Question is added to the loaded types and launchSyncJob is called only after the
                // database writes for this table.
                AppState.loadedTypes.add(MasterDataType.Question)
                worker.syncStatus++
                worker.launchSyncJob()
            }
        } else {
            worker.syncStatus++
            worker.launchSyncJob()
        }
    }
}
