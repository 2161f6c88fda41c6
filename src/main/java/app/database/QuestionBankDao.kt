package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface QuestionBankDao {

    @Query("SELECT * FROM table_question_bank ")
    suspend fun getAll(): List<TQuestionBank>

    @Query("DELETE FROM table_question_bank ")
    suspend fun deleteAll()

    /**
     * REPLACE lets a resync overwrite existing banks by primary key instead of failing on a
     * conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<TQuestionBank>)

    /**
     * Rows are matched by primary key, so entities built with a null id update nothing.
     */
    @Update
    suspend fun updateAll(list: List<TQuestionBank>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: TQuestionBank)




}
