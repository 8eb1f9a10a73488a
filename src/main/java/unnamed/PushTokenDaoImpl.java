/*
 * Writes, clears and reads the auth table's token rows through Room. update inserts or replaces a
 * row inside a transaction. refresh deletes every row with a reusable statement. getValue reads
 * the first row synchronously. createSource gives an Observable of all rows that is queried again
 * whenever the auth table changes.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.util.List;

/**
 * This is the Room access object for the single-row auth table (the stored access and refresh
 * tokens).
 */
public final class PushTokenDaoImpl extends BaseObservableSource {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<AuthTokens2> insertAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public PushTokenDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<AuthTokens2>(database) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a row with an existing primaryKey is overwritten rather
                // than rejected.
                return "INSERT OR REPLACE INTO `auth` (`accessToken`,`refreshToken`,`primaryKey`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AuthTokens2 value) {
                // Placeholders 1 to 3 follow the column order in the query above.
                statement.bindString(1, value.getAccessToken());
                statement.bindString(2, value.getRefreshToken());
                statement.bindLong(3, value.primaryKey);
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM auth";
            }
        };
    }

    @Override
    public final void update(AuthTokens2 value) {
        RoomDatabase database = this.database;
        // Room rejects this blocking call inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(value);
            // Without this mark, endTransaction rolls the insert back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void refresh() {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        // The compiled DELETE is reused. The release in finally returns it even when the delete
        // throws, so later refresh calls can acquire it again.
        SupportSQLiteStatement writer = deleteStatement.acquire();
        database.beginTransaction();
        try {
            writer.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(writer);
        }
    }

    @Override
    public final AuthTokens2 getValue() {
        // Reads at most one row; returns null when the auth table is empty.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM auth LIMIT 1", 0);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        try {
            // Column indexes are resolved before the cursor moves, so missing columns throw even
            // when the table is empty.
            int columnIndexAccessToken = CursorUtil.getColumnIndexOrThrow(cursor, "accessToken");
            int columnIndexRefreshToken = CursorUtil.getColumnIndexOrThrow(cursor, "refreshToken");
            int columnIndexPrimaryKey = CursorUtil.getColumnIndexOrThrow(cursor, "primaryKey");
            if (!cursor.moveToFirst()) {
                return null;
            }
            AuthTokens2 tokens = new AuthTokens2(cursor.getString(columnIndexAccessToken), cursor.getString(columnIndexRefreshToken));
            // primaryKey is set after construction, because the constructor takes only the two
            // tokens.
            tokens.primaryKey = cursor.getInt(columnIndexPrimaryKey);
            return tokens;
        } finally {
            // Runs on the early null return too, so the cursor and the pooled query are always
            // freed.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final Observable<List<AuthTokens2>> createSource() {
        // TokenListCallable runs this query, and RxRoom calls it again after each invalidation of
        // the auth table.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM auth", 0);
        return RxRoom.createObservable(database, new String[]{"auth"}, new TokenListCallable(this, query));
    }
}
