/*
 * Applies the server's question bank list to the local question bank table, then moves the
 * worker's sync sequence forward. onResponse decodes each response item as a JSON list of
 * EQuestionBank, using the shared Gson and the type token, and gathers them into one list. On a
 * background coroutine that list is reconciled with the rows from questionBankRepository,
 * producing insert, update and delete batches. Both the success and the failure paths increment
 * syncStatus and call launchSyncJob, so the next sync step starts whatever the response was.
 */
package app.sync

import com.torvirel.dhansamvaad.server.EQuestionBank
import com.torvirel.dhansamvaad.server.QuestionBankListTypeToken
import com.torvirel.dhansamvaad.service.SyncWorker
import app.database.TQuestionBank
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import server.ResponseObj
import app.ui.AppState
import app.ui.MasterDataType
import app.ui.TaskCompletedListener
import java.net.HttpURLConnection

class QuestionBankSyncCallback(val worker: SyncWorker) : TaskCompletedListener() {
    override fun onResponse(respObj: ResponseObj) {
        // A non-200 code or an empty item list falls through to the else branch; the local table
        // is not changed.
        if (respObj.responseCode == HttpURLConnection.HTTP_OK && respObj.items.isNotEmpty()) {
            val items = respObj.items
            val list = mutableListOf<EQuestionBank>()
            for (i in items) {
                val tempList = EQuestionBank.gSon.fromJson<List<EQuestionBank>>(i, QuestionBankListTypeToken().type)
                list.addAll(tempList)
            }
            GlobalScope.launch {
                // An empty decoded list means the server has no question banks, so the whole local
                // table is cleared.
                if (list.isEmpty()) {
                    worker.questionBankRepository.deleteAll()
                } else {
                    // Reconcile the server list with the local table: insert new, update changed, delete missing
                    val insertList = ArrayList<TQuestionBank>()
                    val updateList = ArrayList<TQuestionBank>()
                    val deleteList = ArrayList<TQuestionBank>()
                    val listDB = worker.questionBankRepository.getAll()
                    if (listDB.isEmpty()) {
                        list.forEach {
                            insertList.add(it.getTableObj(null))
                        }
                    } else {
                        list.forEach {
                            var flag = false
                            for (dbObj in listDB) {
                                // Rows pair with server records through serverId. The comparison
                                // uses a row built with a null local id. The update row is rebuilt
                                // with dbObj.id, so the repository overwrites that existing row
                                // rather than adding a new one.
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

                    // Example: server ids 5, 6 and local serverIds 6, 7, where 6 is unchanged,
                    // give insert 5, no update and delete 7.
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

                    worker.questionBankRepository.insertAll(insertList)
                    worker.questionBankRepository.updateAll(updateList)
                    deleteList.forEach {
                        worker.questionBankRepository.delete(it)
                    }
                }
                // QuestionBank is recorded as loaded, and syncStatus is incremented, only after
                // all repository writes have run.
                AppState.loadedTypes.add(MasterDataType.QuestionBank)
                worker.syncStatus++
                worker.launchSyncJob()
            }
        } else {
            worker.syncStatus++
            worker.launchSyncJob()
        }
    }
}
