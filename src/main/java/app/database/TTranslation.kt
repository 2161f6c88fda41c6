/*
 * Room entity for one translated string: the server id, the language it belongs to, the source
 * text and the translated text.
 */
package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "translation")
class TTranslation(
    @PrimaryKey(autoGenerate = true)
    @JvmField val id: Int? = null,
    @JvmField val serverId: Int,
    @JvmField val languageId: Int,
    @JvmField val originalText: String,
    @JvmField val translatedText: String,
) {
    /**
     * Every column but the local id takes part.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as TTranslation
        if (serverId != that.serverId) return false
        if (languageId != that.languageId) return false
        // DataLoader keys its lookup map on originalText trimmed and lowercased. Texts that differ
        // only in case or spaces are unequal here but collide there, and the later row wins.
        if (originalText != that.originalText) return false
        return translatedText == that.translatedText
    }

    /**
     * Hashes the four columns that equals compares and leaves out the local id.
     */
    override fun hashCode(): Int {
        var result = serverId
        result = 31 * result + languageId
        result = 31 * result + originalText.hashCode()
        result = 31 * result + translatedText.hashCode()
        return result
    }
}
