/*
 * Room insertion adapter that writes one PushTokenHolder as a row of push. Because of INSERT OR
 * REPLACE, a row with a conflicting key replaces the old one.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PushTokenInsertionAdapter extends EntityInsertionAdapter<PushTokenHolder> {
    public PushTokenInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `push` (`pushToken`,`primaryKey`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, PushTokenHolder pushTokenHolder) {
        // Bind positions follow the column order in createQuery, and a null token is stored as SQL
        // NULL.
        String str = pushTokenHolder.getPushToken();
        if (str == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, str);
        }
        sqliteStatement.bindLong(2, pushTokenHolder.getAttempts());
    }
}
