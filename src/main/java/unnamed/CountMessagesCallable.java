/*
 * Runs a Room query on the chat message DAO's database and returns the first column of the first
 * row as an Integer, throwing EmptyResultSetException when that value is absent.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

/**
 * Reads the single count the statement yields.
 */
public final class CountMessagesCallable implements Callable<Integer> {
    public final ChatMessageDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public CountMessagesCallable(ChatMessageDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Integer call() throws Exception {
        Cursor cursor = dao.__db.query(statement);
        try {
            // A result with no rows and a null first column are both treated as empty.
            Integer count = cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : null;
            if (count == null) {
                throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
            }
            return count;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Releases the query statement once this object is garbage-collected.
        statement.release();
    }
}
