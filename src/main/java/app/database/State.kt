package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "state")
class State(
    @PrimaryKey(autoGenerate = true)
    @JvmField val id: Int? = null,
    @JvmField val serverId: Int,
    @JvmField val stateName: String,
    @JvmField val stateNameHindi: String,
) {
    /**
     * Every column but the local id takes part.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as State
        if (serverId != that.serverId) return false
        if (stateName != that.stateName) return false
        return stateNameHindi == that.stateNameHindi
    }

    /**
     * Uses the same columns in the same order as equals, multiplying by 31 at each step, so equal
     * states hash alike.
     */
    override fun hashCode(): Int {
        var result = serverId
        result = 31 * result + stateName.hashCode()
        result = 31 * result + stateNameHindi.hashCode()
        return result
    }
}
