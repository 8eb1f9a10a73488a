/*
 * Runs one Room query and returns the first column of the first row as an Integer. The cursor is
 * closed in finally, whether the call returns or throws. The statement stays held across calls and
 * is released only when the callable is finalized.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import java.util.concurrent.Callable;

public final class IntQueryCallable implements Callable {
    public final AuthDaoImpl database;
    public final PreparedStatementCache statement;

    public IntQueryCallable(AuthDaoImpl authDaoImpl, PreparedStatementCache preparedStatementCache) {
        this.database = authDaoImpl;
        this.statement = preparedStatementCache;
    }

    @Override
    public final Object call() throws Exception {
        Cursor query = this.database.__db.query(this.statement);
        try {
            Integer num = null;
            // Both "no rows" and a SQL NULL in column 0 leave num null.
            if (query.moveToFirst() && !query.isNull(0)) {
                num = Integer.valueOf(query.getInt(0));
            }
            if (num != null) {
                return num;
            }
            StringBuilder stringBuilder = new StringBuilder("Query returned empty result set: ");
            stringBuilder.append(this.statement.sql);
            // A null result raises Room's EmptyResultSetException, with the query's SQL text in
            // the message.
            throw new EmptyResultSetException(stringBuilder.toString());
        } finally {
            query.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
