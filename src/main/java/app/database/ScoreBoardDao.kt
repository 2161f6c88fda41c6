package app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * synced=0 finds false rows because Room stores a Boolean as 0 or 1.
 */
@Dao
interface ScoreBoardDao : TableDao<ScoreBoard> {

    @Query("SELECT * FROM scoreBoard")
    override suspend fun getAll(): List<ScoreBoard>

    @Query("DELETE FROM scoreBoard")
    override suspend fun deleteAll()

    /**
     * REPLACE overwrites a row whose local id already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insertAll(list: List<ScoreBoard>)

    /**
     * Matches on the local id, so rows without one change nothing.
     */
    @Update
    override suspend fun updateAll(list: List<ScoreBoard>)

    @Delete
    override suspend fun delete(item: ScoreBoard)

    /**
     * Scores not yet accepted by the server.
     */
    @Query("SELECT * FROM scoreBoard WHERE synced=0")
    suspend fun getUnsynced(): List<ScoreBoard>

    /**
     * Returns the number of rows changed.
     */
    @Update
    suspend fun update(item: ScoreBoard): Int

    /**
     * Returns the row id of the stored score.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: ScoreBoard): Long
}
