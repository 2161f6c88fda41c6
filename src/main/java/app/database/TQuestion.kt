/*
 * Room entity for the question table, holding the text, its question bank and answer ids, and
 * choice ids packed into one string. Equality and hashing use only serverId and lastUpdated.
 */
package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "question")
class TQuestion(
    @PrimaryKey(autoGenerate = true)
    @JvmField
    val id: Int? = null,
    @JvmField
    val serverId: Int,
    @JvmField
    val content: String,
    @JvmField
    val questionBankId: Int,
    @JvmField
    val answerId: Int,
    @JvmField
    val choiceIds: String,
    @JvmField
    val dateCreated: String,
    @JvmField
    val lastUpdated: String,
) {
      override fun equals(o: Any?): Boolean {

          if (this === o) return true
         if (o == null || javaClass != o.javaClass) return false

        val that = o as TQuestion

          if (serverId != that.serverId) return false
          return lastUpdated == that.lastUpdated
      }

      /**
       * Uses the same fields as equals; for example, serverId 5 gives 155 plus lastUpdated's hash.
       */
      override fun hashCode(): Int {
          var result = serverId
          result = 31 * result + lastUpdated.hashCode()
          return result
      }



}
