/*
 * Handles the role list fetched on the splash screen. On a 200 reply with items, a background
 * coroutine brings the local role table in line with it. The coroutine then starts the paged
 * language fetch in every case, and that fetch's callback goes on to the translations. A failed or
 * empty reply leaves the table untouched but does not stop the chain.
 */
package splash

import app.database.LanguageRepository
import app.database.RoleRepository
import app.database.TRole
import app.database.TTranslationRepository
import app.ui.AppState
import app.ui.MasterDataType
import app.ui.TaskCompletedListener
import com.torvirel.dhansamvaad.activity.splash.SplashActivity
import com.torvirel.dhansamvaad.database.DB
import com.torvirel.dhansamvaad.server.ERole
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import server.PagedFetchTask
import server.ResponseObj

/**
 * Stores the fetched roles (insert new, update changed, delete gone, matched on serverId), then
 * fetches the languages, which go on to the translations.
 */
class RoleCallback(private val activity: SplashActivity) : TaskCompletedListener() {
    override fun onResponse(respObj: ResponseObj) {
        val db = DB.getInstance(activity)
        GlobalScope.launch(Dispatchers.IO) {
            // This check also guards the deletes below, so an empty reply can never wipe the
            // stored roles.
            if (respObj.responseCode == 200 && respObj.items.isNotEmpty()) {
                val roles = ERole.parseRoles(respObj.items)
                val repository = RoleRepository(db.getRoleDao())
                val stored = repository.getAll()
                val insertList = ArrayList<TRole>()
                val updateList = ArrayList<TRole>()
                for (role in roles) {
                    // A fetched role's id is matched against the stored serverId. The row is
                    // rebuilt with the stored local id, so an unchanged role compares equal to its
                    // stored row and is skipped.
                    val match = stored.firstOrNull { it.serverId == role.id }
                    if (match == null) insertList.add(role.getTableObj())
                    else if (match != role.getTableObj(match.id)) updateList.add(role.getTableObj(match.id))
                }
                repository.insertAll(insertList)
                repository.updateAll(updateList)
                stored.filter { row -> roles.none { it.id == row.serverId } }.forEach { repository.dao.delete(it) }
                // Roles are marked as loaded only on this branch.
                AppState.loadedTypes.add(MasterDataType.Role)
            }
            PagedFetchTask(
                LanguageFetchCallback(
                    LanguageRepository(db.getLanguageDao()),
                    TTranslationRepository(db.getTranslationDao()),
                    activity
                )
            ).execute("/language")
        }
    }
}
