/*
 * Maps a TRole onto the four parameters of an INSERT OR REPLACE into role, so a row that clashes
 * on a key is replaced.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RoleInsertAdapter extends EntityInsertionAdapter {
    public RoleInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Placeholders 1 to 4 follow the column order listed here; `bind` must bind the values in the
        // same order.
        return "INSERT OR REPLACE INTO `role` (`id`,`serverId`,`name`,`authority`) VALUES (?,?,?,?)";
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
        // serverId has no null branch and is always bound by value; name and authority bind SQL
        // NULL when null.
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
    }
}
