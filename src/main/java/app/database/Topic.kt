/*
 * Room entity for a topic within a level. It is linked to one question bank and has optional
 * content text and server timestamps kept as text.
 */
package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "topic")
class Topic(
    @PrimaryKey(autoGenerate = true)
    @JvmField val id: Int? = null,
    @JvmField val serverId: Int,
    @JvmField val name: String,
    @JvmField val languageId: Int,
    @JvmField val levelId: Int,
    @JvmField val questionBankId: Int,
    @JvmField val noOfQuestions: Int,
    @JvmField val content: String?,
    @JvmField val dateCreated: String,
    @JvmField val lastUpdated: String,
) {
    /**
     * Like the other synced tables, a topic is the same while its serverId and lastUpdated match.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as Topic
        if (serverId != that.serverId) return false
        // Name, level, bank and content are left out, so two rows that differ only in those fields
        // are equal.
        return lastUpdated == that.lastUpdated
    }

    /**
     * The hash is built from the same two fields as equals, so equal topics share a bucket.
     */
    override fun hashCode(): Int {
        var result = serverId
        result = 31 * result + lastUpdated.hashCode()
        return result
    }
}
