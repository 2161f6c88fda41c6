package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface TranslationDao {

    @Query("SELECT * FROM table_translation ")
    suspend fun getAll(): List<TTranslation>

    @Query("DELETE FROM table_translation ")
    suspend fun deleteAll()

    /**
     * REPLACE deletes a row whose key collides and inserts the new one, so an insert of an
     * existing entry overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<TTranslation>)

    @Update
    suspend fun updateAll(list: List<TTranslation>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: TTranslation)

}
