package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "language")
class LanguageEntity(
    @PrimaryKey(autoGenerate = true)
    @JvmField val id: Int? = null,
    @JvmField val serverId: Int,
    @JvmField val name: String,
    @JvmField val shortName: String,
    @JvmField val dateCreated: String,
    @JvmField val lastUpdated: String,
) {
    /**
     * A language is the same while its serverId and lastUpdated match.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as LanguageEntity
        if (serverId != that.serverId) return false
        return lastUpdated == that.lastUpdated
    }

    /**
     * Only serverId and lastUpdated feed the hash, matching equals. A language renamed without a
     * change to lastUpdated therefore stays equal to its old row.
     */
    override fun hashCode(): Int {
        var result = serverId
        result = 31 * result + lastUpdated.hashCode()
        return result
    }
}
