package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "questionBank")
class TQuestionBank(
    @PrimaryKey(autoGenerate = true)
    @JvmField
    val id: Int? = null,
    @JvmField
    val serverId: Int,
    @JvmField
    val languageId: String,
    @JvmField
    val questionIds: String,
    @JvmField
    val dateCreated: String,
    @JvmField
    val lastUpdated: String,
) {
      /**
       * Compares only serverId and lastUpdated; the local id, languageId and questionIds are
       * ignored.
       */
      override fun equals(o: Any?): Boolean {

          if (this === o) return true
         if (o == null || javaClass != o.javaClass) return false

        val that = o as TQuestionBank

          if (serverId != that.serverId) return false
          return lastUpdated == that.lastUpdated
      }

      override fun hashCode(): Int {
          var result = serverId
          result = 31 * result + lastUpdated.hashCode()
          return result
      }



}
