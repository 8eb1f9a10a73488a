package unnamed;

import androidx.room.RoomDatabase;

public final class PushTokenInsertionAdapter extends EntityInserter {
    public PushTokenInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE overwrites a row with the same key instead of failing on a conflict.
        return "INSERT OR REPLACE INTO `push` (`pushToken`,`primaryKey`) VALUES (?,?)";
    }

    @Override
    public final void bind(SqliteStatementWriter sqliteStatement, Object obj) {
        PushTokenHolder pushTokenHolder = (PushTokenHolder) obj;
        String str = pushTokenHolder.token;
        if (str == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, str);
        }
        // SQLite parameter indexes are 1-based; attempts fills the primaryKey column.
        sqliteStatement.bindLong(2, pushTokenHolder.attempts);
    }
}
