/*
 * Room DAO for the questionBank table, reading every row ordered by serverId ascending, clearing
 * the table, and writing rows in bulk.
 */
package app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface QuestionBankDao : TableDao<TQuestionBank> {

    @Query("SELECT * FROM questionBank ORDER BY serverId ASC")
    override suspend fun getAll(): List<TQuestionBank>

    @Query("DELETE FROM questionBank")
    override suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insertAll(list: List<TQuestionBank>)

    @Update
    override suspend fun updateAll(list: List<TQuestionBank>)

    @Delete
    override suspend fun delete(item: TQuestionBank)




}
