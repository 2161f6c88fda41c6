/*
 * Room DAO for the language table; it implements TableDao.
 */
package app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface LanguageDao : TableDao<LanguageEntity> {

    /**
     * Rows are sorted by shortName. DataLoader copies this order into AppState.languages and then
     * builds the states once per language in that order.
     */
    @Query("SELECT * FROM language ORDER BY shortName ASC")
    override suspend fun getAll(): List<LanguageEntity>

    @Query("DELETE FROM language")
    override suspend fun deleteAll()

    /**
     * A conflicting primary key replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insertAll(list: List<LanguageEntity>)

    @Update
    override suspend fun updateAll(list: List<LanguageEntity>)

    @Delete
    override suspend fun delete(item: LanguageEntity)
}
