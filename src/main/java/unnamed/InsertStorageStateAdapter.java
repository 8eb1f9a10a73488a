/*
 * Room insertion adapter that writes one CounterState into storage_state, replacing any existing
 * row with the same primary key.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertStorageStateAdapter extends EntityInsertionAdapter<CounterState> {
    public InsertStorageStateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `storage_state` (`encryptionKeysAreLost`,`primaryKey`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, CounterState value) {
        // The boolean is stored as 1 or 0; getEnabled fills encryptionKeysAreLost and getCount
        // fills primaryKey, in placeholder order.
        supportSQLiteStatement.bindLong(1, (long) (value.getEnabled() ? 1 : 0));
        supportSQLiteStatement.bindLong(2, value.getCount());
    }
}
