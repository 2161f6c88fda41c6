/*
 * Supplies the reusable statement that clears every row of role in one unfiltered DELETE.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RoleDeleteAllQuery extends SharedSQLiteStatement {
    public RoleDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM role";
    }
}
