/*
 * Room DAO for the choice table; it implements TableDao so that TableRepository can drive it.
 */
package app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ChoiceDao : TableDao<Choice> {

    /**
     * Rows come back ordered by serverId, so DataLoader lists each question's choices in server
     * order.
     */
    @Query("SELECT * FROM choice ORDER BY serverId ASC")
    override suspend fun getAll(): List<Choice>

    @Query("DELETE FROM choice")
    override suspend fun deleteAll()

    /**
     * REPLACE overwrites a row whose primary key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insertAll(list: List<Choice>)

    @Update
    override suspend fun updateAll(list: List<Choice>)

    @Delete
    override suspend fun delete(item: Choice)
}
