package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface LevelDao {

    @Query("SELECT * FROM table_level ")
    suspend fun getAll(): List<TLevel>

    @Query("DELETE FROM table_level ")
    suspend fun deleteAll()

    /**
     * REPLACE overwrites a level that shares the primary key, and a null id lets Room generate a
     * new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<TLevel>)

    @Update
    suspend fun updateAll(list: List<TLevel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: TLevel)




}
