package app.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "level")
class TLevel(
    @PrimaryKey(autoGenerate = true)
    @JvmField
    val id: Int? = null,
    @JvmField
    val serverId: Int,
    @ColumnInfo(name = "languageId")
    @JvmField
    val name: String,
    @JvmField
    val topicIds: String,
    @ColumnInfo(name = "icon", typeAffinity = ColumnInfo.BLOB)
    @JvmField
    val icon: ByteArray?,
    @JvmField
    val dateCreated: String,
    @JvmField
    val lastUpdated: String,
) {
      /**
       * Equality uses only serverId and lastUpdated, so two levels with different names or
       * icons still compare equal if both match.
       */
      override fun equals(o: Any?): Boolean {

          if (this === o) return true
         if (o == null || javaClass != o.javaClass) return false

        val that = o as TLevel

          if (serverId != that.serverId) return false
          return lastUpdated == that.lastUpdated
      }

      /**
       * Uses the same two fields as equals, so equal levels hash alike; for example, serverId 2
       * gives 62 plus lastUpdated's hash, wrapping on Int overflow.
       */
      override fun hashCode(): Int {
          var result = serverId
          result = 31 * result + lastUpdated.hashCode()
          return result
      }



}
