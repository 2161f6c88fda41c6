/*
 * Room DAO for the topic table; it implements TableDao.
 */
package app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface TopicDao : TableDao<Topic> {

    /**
     * Rows are sorted by serverId. So the topic DataLoader sets as AppState.lastTopic, the first
     * topic of the first level, is the one with the smallest serverId in that level.
     */
    @Query("SELECT * FROM topic ORDER BY serverId ASC")
    override suspend fun getAll(): List<Topic>

    @Query("DELETE FROM topic")
    override suspend fun deleteAll()

    /**
     * REPLACE overwrites a row on a primary-key clash.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insertAll(list: List<Topic>)

    @Update
    override suspend fun updateAll(list: List<Topic>)

    @Delete
    override suspend fun delete(item: Topic)
}
