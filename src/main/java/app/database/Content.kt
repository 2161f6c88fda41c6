package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "content")
class Content(
    @PrimaryKey(autoGenerate = true)
    @JvmField val id: Int? = null,
    @JvmField val levelId: Int,
    @JvmField val topicId: Int,
    @JvmField val languageId: Int,
    @JvmField val path: String,
) {
    /**
     * For new rows. The local id stays null, so Room generates it.
     */
    constructor(levelId: Int, topicId: Int, languageId: Int, path: String) :
        this(null, levelId, topicId, languageId, path)

    /**
     * A content row is known by its level, topic and language; the local id and the path are left
     * out, so a lookup built with an empty path finds the stored row.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as Content
        if (levelId != that.levelId) return false
        if (topicId != that.topicId) return false
        return languageId == that.languageId
    }

    /**
     * Built from the same three columns as equals, so the path never changes the hash.
     */
    override fun hashCode(): Int {
        var result = levelId
        result = 31 * result + topicId
        result = 31 * result + languageId
        return result
    }
}
