/*
 * Room DAO for the level table, reading every row ordered by serverId ascending and writing rows
 * in bulk.
 */
package app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface LevelDao : TableDao<TLevel> {

    @Query("SELECT * FROM level ORDER BY serverId ASC")
    override suspend fun getAll(): List<TLevel>

    @Query("DELETE FROM level")
    override suspend fun deleteAll()

    /**
     * A row whose primary key already exists is replaced instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insertAll(list: List<TLevel>)

    @Update
    override suspend fun updateAll(list: List<TLevel>)

    @Delete
    override suspend fun delete(item: TLevel)




}
