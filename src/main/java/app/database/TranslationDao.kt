/*
 * Room DAO for the translation table; getAll's serverId ordering decides which duplicate wins in
 * TTranslationRepository.getMap, and insertAll replaces rows whose primary key already exists.
 */
package app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface TranslationDao : TableDao<TTranslation> {

    @Query("SELECT * FROM translation ORDER BY serverId ASC")
    override suspend fun getAll(): List<TTranslation>

    @Query("DELETE FROM translation")
    override suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insertAll(list: List<TTranslation>)

    @Update
    override suspend fun updateAll(list: List<TTranslation>)

    @Delete
    override suspend fun delete(item: TTranslation)

}
