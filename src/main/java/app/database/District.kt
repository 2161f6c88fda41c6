package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "district")
class District(
    @PrimaryKey(autoGenerate = true)
    @JvmField val id: Int? = null,
    @JvmField val serverId: Int,
    @JvmField val stateId: Int,
    @JvmField val districtName: String,
    @JvmField val districtNameHindi: String,
) {
    /**
     * Every column but the local id takes part.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as District
        if (serverId != that.serverId) return false
        if (stateId != that.stateId) return false
        if (districtName != that.districtName) return false
        return districtNameHindi == that.districtNameHindi
    }

    /**
     * Hashes exactly the columns equals compares, in the same order, so rows that are equal by
     * equals always fall in the same hash bucket.
     */
    override fun hashCode(): Int {
        var result = serverId
        result = 31 * result + stateId
        result = 31 * result + districtName.hashCode()
        result = 31 * result + districtNameHindi.hashCode()
        return result
    }
}
