/*
 * Room DAO for the content table; it implements TableDao so that one TableRepository works over
 * it.
 */
package app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ContentDao : TableDao<Content> {

    /**
     * There is no ORDER BY, so rows come back in whatever order SQLite returns them.
     */
    @Query("SELECT * FROM content")
    override suspend fun getAll(): List<Content>

    @Query("DELETE FROM content")
    override suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insertAll(list: List<Content>)

    @Update
    override suspend fun updateAll(list: List<Content>)

    @Delete
    override suspend fun delete(item: Content)
}
