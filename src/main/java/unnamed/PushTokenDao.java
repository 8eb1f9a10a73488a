/*
 * Room access to the push table. insert writes a PushTokenHolder through PushTokenInsertionAdapter
 * inside a transaction, and buildSingle reads one row back or returns null when the table is
 * empty. The attempts count is stored in the primaryKey column on write and is read back from it
 * with setAttempts.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class PushTokenDao extends BaseRxUseCase {
    public final RoomDatabase database;
    public final PushTokenInsertionAdapter insertionAdapter;

    public PushTokenDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new PushTokenInsertionAdapter(roomDatabase);
    }

    @Override
    public final void insert(PushTokenHolder pushTokenHolder) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertionAdapter.insert(pushTokenHolder);
            // If the adapter throws, this line is skipped and endTransaction rolls the write back.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final PushTokenHolder buildSingle() {
        PushTokenHolder pushTokenHolder;
        RoomSQLiteQuery obtain = RoomSQLiteQuery.acquire("SELECT * FROM push LIMIT 1", 0);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = roomDatabase.query(obtain);
        try {
            // Both lookups throw IllegalArgumentException when the column is missing from the
            // result.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pushToken");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "primaryKey");
            if (cursor.moveToFirst()) {
                pushTokenHolder = new PushTokenHolder(!cursor.isNull(columnIndex) ? cursor.getString(columnIndex) : null);
                pushTokenHolder.setAttempts(cursor.getInt(columnIndex2));
            } else {
                pushTokenHolder = null;
            }
            return pushTokenHolder;
        } finally {
            cursor.close();
            // The cursor and the pooled query object are released even when reading throws.
            obtain.release();
        }
    }
}
