package app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface RoleDao2 {

    @Query("SELECT * FROM table_role ")
    suspend fun getAll(): List<TRole>

    @Query("DELETE FROM table_role ")
    suspend fun deleteAll()

    /**
     * REPLACE overwrites a role that shares the primary key instead of aborting.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<TRole>)

    /**
     * Roles are matched by primary key, and missing keys are silently skipped.
     */
    @Update
    suspend fun updateAll(list: List<TRole>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: TRole)




}
