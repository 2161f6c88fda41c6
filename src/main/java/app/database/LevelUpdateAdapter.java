/*
 * Binds a TLevel to an UPDATE that rewrites all seven columns of the row whose id equals the
 * level's id, run once per level.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * SQL Query:
 *  UPDATE OR ABORT `level` SET `id` = ?,`serverId` = ?,`languageId` = ?,`topicIds` = ?,`icon` = ?,`dateCreated` = ?,`lastUpdated` = ? WHERE `id` = ?
 */
public final class LevelUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public LevelUpdateAdapter(final RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes SQLite undo this statement and throw on a constraint violation. In
        // updateAll the exception skips setTransactionSuccessful, so the batch rolls back.
        return "UPDATE OR ABORT `level` SET `id` = ?,`serverId` = ?,`languageId` = ?,`topicIds` = ?,`icon` = ?,`dateCreated` = ?,`lastUpdated` = ? WHERE `id` = ?";
    }

    /**
     * Placeholders 1 to 7 follow the SET list, with name going into languageId at 3; placeholder 8
     * is the WHERE key.
     */
    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object item) {
        final TLevel entity = (TLevel) item;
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
        if (entity.topicIds == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.topicIds);
        }
        if (entity.icon == null) {
            statement.bindNull(5);
        } else {
            statement.bindBlob(5, entity.icon);
        }
        if (entity.dateCreated == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.dateCreated);
        }
        if (entity.lastUpdated == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.lastUpdated);
        }
        // The id is bound again for the WHERE clause. A level with id 4 gives SET id = 4 … WHERE
        // id = 4 and keeps its key; a null id matches no row.
        if (entity.id == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, entity.id);
        }
    }
}
