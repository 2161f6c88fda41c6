/*
 * Room DAO for the district table; it implements TableDao.
 */
package app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface DistrictDao : TableDao<District> {

    /**
     * Rows are sorted by the English name. DataLoader keeps this order inside each state's list,
     * even when it shows the Hindi names.
     */
    @Query("SELECT * FROM district ORDER BY districtName ASC")
    override suspend fun getAll(): List<District>

    @Query("DELETE FROM district")
    override suspend fun deleteAll()

    /**
     * REPLACE overwrites a row whose local id already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insertAll(list: List<District>)

    @Update
    override suspend fun updateAll(list: List<District>)

    @Delete
    override suspend fun delete(item: District)
}
