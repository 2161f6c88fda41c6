/*
 * Binds a TLevel's seven fields to an INSERT OR REPLACE statement that Room reuses for each level
 * in a batch.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * SQL Query:
 *  INSERT OR REPLACE INTO `level` (`id`,`serverId`,`languageId`,`topicIds`,`icon`,`dateCreated`,`lastUpdated`) VALUES (?,?,?,?,?,?,?)
 */
public final class LevelInsertAdapter extends EntityInsertionAdapter {
    public LevelInsertAdapter(final RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes SQLite remove a row that clashes on a unique or primary key before
        // inserting, so a level with an existing id overwrites that row.
        return "INSERT OR REPLACE INTO `level` (`id`,`serverId`,`languageId`,`topicIds`,`icon`,`dateCreated`,`lastUpdated`) VALUES (?,?,?,?,?,?,?)";
    }

    /**
     * 1-based placeholders follow the column list: 1 id, 2 serverId, 3 languageId, 4 topicIds, 5
     * icon, 6 dateCreated, 7 lastUpdated.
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
        // entity.name is bound to the languageId column at placeholder 3, the same column getAll
        // reads back into the name.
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
        // icon is bound as a blob, with NULL when the array is null.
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
    }
}
