package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface QuestionDao {

    @Query("SELECT * FROM table_question ")
    suspend fun getAll(): List<TQuestion>

    @Query("DELETE FROM table_question ")
    suspend fun deleteAll()

    /**
     * A conflicting primary key makes REPLACE drop the old question row before inserting.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<TQuestion>)

    @Update
    suspend fun updateAll(list: List<TQuestion>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: TQuestion)




}
