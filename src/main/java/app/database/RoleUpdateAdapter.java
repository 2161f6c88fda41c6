/*
 * Maps a TRole onto an UPDATE OR ABORT statement that rewrites all four columns of the row whose
 * current id equals the entity's id.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RoleUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public RoleUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Placeholders 1 to 4 are the SET values in column order and placeholder 5 is the WHERE
        // key, so id is bound twice.
        return "UPDATE OR ABORT `role` SET `id` = ?,`serverId` = ?,`name` = ?,`authority` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        // The cast makes any argument that is not a TRole fail with ClassCastException.
        TRole entity = (TRole) o;
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id);
        }
        statement.bindLong(2, entity.serverId);
        if (entity.name == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.name);
        }
        if (entity.authority == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.authority);
        }
        // Position 5 repeats id as the lookup key. A null id binds NULL, which matches no row, so
        // the update does nothing.
        if (entity.id == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, entity.id);
        }
    }
}
