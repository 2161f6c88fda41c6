package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "table_question")
class TQuestion(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val serverId: Int,
    val content: String,
    val topicId: Int,
    val levelId: Int,
    val choiceIds: String,
    val dateCreated: String,
    val lastUpdated: String,
) {
      /**
       * Only serverId and lastUpdated decide equality, and content, topic and choices are ignored.
       */
      override fun equals(o: Any?): Boolean {

          if (this === o) return true
         if (o == null || javaClass != o.javaClass) return false

        val that = o as TQuestion

          if (serverId != that.serverId) return false
          return lastUpdated == that.lastUpdated
      }

      /**
       * The hash is built from the same fields as equals, so equal questions hash alike.
       */
      override fun hashCode(): Int {
          var result = serverId
          result = 31 * result + lastUpdated.hashCode()
          return result
      }



}
