/*
 * Brings the local translation table in line with the server's translations, matching rows by
 * server id. A failed or empty response moves the worker's status up one step and relaunches the
 * job. Otherwise a coroutine inserts, updates or deletes rows, then marks translations loaded and
 * reports the step the same way.
 */
package app.sync

import app.database.TTranslation
import app.ui.AppState
import app.ui.MasterDataType
import app.ui.TaskCompletedListener
import com.torvirel.dhansamvaad.server.ETranslation
import com.torvirel.dhansamvaad.service.SyncWorker
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import server.ResponseObj
import java.net.HttpURLConnection

class TranslationSyncCallback(private val worker: SyncWorker) : TaskCompletedListener() {

    override fun onResponse(respObj: ResponseObj) {
        // The failure path moves the status up by one step, the same as a successful sync.
        if (respObj.responseCode != HttpURLConnection.HTTP_OK || respObj.items.isEmpty()) {
            worker.syncStatus++
            worker.launchSyncJob()
            return
        }

        // All response items are parsed together into one list.
        val serverTranslations = ETranslation.parseTranslations(respObj.items)

        GlobalScope.launch {
            val repo = worker.translationRepository
            // When the items parse to no translations, every local translation is deleted.
            if (serverTranslations.isEmpty()) {
                repo.dao.deleteAll()
            } else {
                val newTranslations = mutableListOf<TTranslation>()
                val updatedTranslations = mutableListOf<TTranslation>()
                val deletedTranslations = mutableListOf<TTranslation>()

                val allLocal = repo.dao.getAll()
                // With an empty local table, every server translation is inserted as new.
                if (allLocal.isEmpty()) {
                    for (item in serverTranslations) newTranslations.add(item.getTableObj(null))
                } else {
                    for (item in serverTranslations) {
                        // Any local row with the same server id marks the translation as known. A
                        // changed match gets the local id, so the update overwrites that row.
                        var updated = false
                        for (local in allLocal) {
                            if (local.serverId == item.id) {
                                if (local != item.getTableObj(null)) {
                                    updatedTranslations.add(item.getTableObj(local.id))
                                    updated = true
                                    break
                                }
                                updated = true
                            }
                        }
                        if (!updated) newTranslations.add(item.getTableObj(null))
                    }
                    for (local in allLocal) {
                        // Local rows whose server id is missing from the server list are removed.
                        if (serverTranslations.none { it.id == local.serverId })
                            deletedTranslations.add(local)
                    }
                }

                repo.insertAll(newTranslations)
                repo.updateAll(updatedTranslations)
                for (item in deletedTranslations) repo.dao.delete(item)
            }

            // This is reached both after clearing the table and after a full diff, so the step is
            // always reported.
            AppState.loadedTypes.add(MasterDataType.Translation)
            worker.syncStatus++
            worker.launchSyncJob()
        }
    }
}
