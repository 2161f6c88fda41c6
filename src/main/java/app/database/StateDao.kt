/*
 * Room DAO for the state table; it implements TableDao.
 */
package app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface StateDao : TableDao<State> {

    /**
     * Rows are sorted by the English name. DataLoader keeps this order for every language, Hindi
     * included.
     */
    @Query("SELECT * FROM state ORDER BY stateName ASC")
    override suspend fun getAll(): List<State>

    @Query("DELETE FROM state")
    override suspend fun deleteAll()

    /**
     * REPLACE overwrites a row on a primary-key clash.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insertAll(list: List<State>)

    @Update
    override suspend fun updateAll(list: List<State>)

    @Delete
    override suspend fun delete(item: State)
}
