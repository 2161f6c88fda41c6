/*
 * Binds a LanguageEntity's six fields, in column order, to an INSERT OR REPLACE statement that
 * Room reuses for each entity of a batch.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * SQL Query:
 *  INSERT OR REPLACE INTO `language` (`id`,`serverId`,`name`,`shortName`,`dateCreated`,`lastUpdated`) VALUES (?,?,?,?,?,?)
 */
public final class LanguageInsertAdapter extends EntityInsertionAdapter {
    public LanguageInsertAdapter(final RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes SQLite delete any row that clashes on a unique or primary key before
        // inserting. Inserting an entity with id 7 when row 7 exists therefore overwrites row 7.
        return "INSERT OR REPLACE INTO `language` (`id`,`serverId`,`name`,`shortName`,`dateCreated`,`lastUpdated`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * Placeholders are 1-based and follow the column list: 1 id, 2 serverId, 3 name, 4 shortName,
     * 5 dateCreated, 6 lastUpdated. Each nullable field binds NULL when null.
     */
    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object item) {
        final LanguageEntity entity = (LanguageEntity) item;
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id);
        }
        // serverId is a primitive field, so it is bound as a number with no null branch.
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
    }
}
