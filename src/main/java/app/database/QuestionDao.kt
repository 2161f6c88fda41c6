/*
 * Room DAO for the question table with the same query set as the level and questionBank DAOs:
 * ordered full read, full delete, bulk insert and update, and single delete.
 */
package app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface QuestionDao : TableDao<TQuestion> {

    @Query("SELECT * FROM question ORDER BY serverId ASC")
    override suspend fun getAll(): List<TQuestion>

    @Query("DELETE FROM question")
    override suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insertAll(list: List<TQuestion>)

    @Update
    override suspend fun updateAll(list: List<TQuestion>)

    @Delete
    override suspend fun delete(item: TQuestion)




}
