/*
 * Room entity for the role table holding a server id, a name and an authority string, with
 * equality, hashing and toString defined by hand.
 */
package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "role")
class TRole(
    @PrimaryKey(autoGenerate = true)
    @JvmField
    val id: Int? = null,
    @JvmField
    val serverId: Int,
    @JvmField
    val name: String,
    @JvmField
    val authority: String,
) {

    /**
     * The local id is left out, so a row read back from the database equals the same role built
     * before insertion.
     */
    override fun equals(o: Any?): Boolean {

        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false

        val tRole = o as TRole

        if (serverId != tRole.serverId) return false
        if (name != tRole.name) return false
        return authority == tRole.authority
    }

    override fun hashCode(): Int {
        var result = serverId
        result = 31 * result + name.hashCode()
        result = 31 * result + authority.hashCode()
        return result
    }
    override fun toString(): String {
        return "TRole(id=$id, serverId=$serverId, name='$name', authority='$authority')"
    }



}
