package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "choice")
class Choice(
    @PrimaryKey(autoGenerate = true)
    @JvmField val id: Int? = null,
    @JvmField val serverId: Int,
    @JvmField val content: String,
    @JvmField val questionId: Int,
) {
    /**
     * The local id is left out, so a row read back equals the server row it was built from.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as Choice
        if (serverId != that.serverId) return false
        if (content != that.content) return false
        return questionId == that.questionId
    }

    /**
     * Uses the same fields as equals, so equal choices hash alike in sets and maps.
     */
    override fun hashCode(): Int {
        var result = serverId
        result = 31 * result + content.hashCode()
        result = 31 * result + questionId
        return result
    }
}
