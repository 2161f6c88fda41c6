/*
 * Room entity for one score row: level, topic, runs, wickets and attempt count. It also has a
 * synced flag, which Room stores as 0 or 1 and ScoreBoardDao.getUnsynced selects on as 0.
 */
package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "scoreBoard")
class ScoreBoard(
    @PrimaryKey(autoGenerate = true)
    @JvmField val id: Int? = null,
    @JvmField val levelId: Int,
    @JvmField val topicId: Int,
    @JvmField val runs: Int,
    @JvmField val wickets: Int,
    @JvmField val noOfAttempts: Int,
    @JvmField val synced: Boolean,
) {
    /**
     * Every column but the local id takes part.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as ScoreBoard
        if (levelId != that.levelId) return false
        if (topicId != that.topicId) return false
        if (runs != that.runs) return false
        if (wickets != that.wickets) return false
        if (noOfAttempts != that.noOfAttempts) return false
        // synced takes part in equals, so marking a row synced makes it unequal to its earlier
        // copy.
        return synced == that.synced
    }

    override fun hashCode(): Int {
        var result = levelId
        result = 31 * result + topicId
        result = 31 * result + runs
        result = 31 * result + wickets
        result = 31 * result + noOfAttempts
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag changes the hash as
        // well.
        result = 31 * result + synced.hashCode()
        return result
    }
}
