/*
 * Room DAO for the role table; getAll returns rows sorted by serverId and insertAll replaces
 * conflicting rows.
 */
package app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface RoleDao : TableDao<TRole> {

    @Query("SELECT * FROM role ORDER BY serverId ASC")
    override suspend fun getAll(): List<TRole>

    @Query("DELETE FROM role")
    override suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insertAll(list: List<TRole>)

    @Update
    override suspend fun updateAll(list: List<TRole>)

    /**
     * Deletion matches by primary key, so the item must carry its stored id.
     */
    @Delete
    override suspend fun delete(item: TRole)




}
