/*
 * Binds a LanguageEntity to an UPDATE that rewrites all six columns of the row whose id equals the
 * entity's id. Room runs it once per entity.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * SQL Query:
 *  UPDATE OR ABORT `language` SET `id` = ?,`serverId` = ?,`name` = ?,`shortName` = ?,`dateCreated` = ?,`lastUpdated` = ? WHERE `id` = ?
 */
public final class LanguageUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public LanguageUpdateAdapter(final RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes SQLite undo this statement and raise an error if it breaks a constraint.
        // In updateAll that exception skips setTransactionSuccessful, so the whole batch rolls
        // back.
        return "UPDATE OR ABORT `language` SET `id` = ?,`serverId` = ?,`name` = ?,`shortName` = ?,`dateCreated` = ?,`lastUpdated` = ? WHERE `id` = ?";
    }

    /**
     * Placeholders 1 to 6 set the columns in SET-list order, and placeholder 7 is the WHERE key.
     */
    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object item) {
        final LanguageEntity entity = (LanguageEntity) item;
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
        if (entity.shortName == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.shortName);
        }
        if (entity.dateCreated == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.dateCreated);
        }
        if (entity.lastUpdated == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.lastUpdated);
        }
        // The id is bound a second time for the WHERE clause. An entity with id 7 gives SET id = 7
        // … WHERE id = 7 and keeps its key; a null id matches no row.
        if (entity.id == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, entity.id);
        }
    }
}
