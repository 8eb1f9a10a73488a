/*
 * SQLCipher cursor factory that reports each query, wrapped, to a listener before returning a
 * plain SQLiteCursor for it.
 */
package unnamed;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteCursor;
import net.sqlcipher.database.SQLiteCursorDriver;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteQuery;

public final class ObservingCursorFactory implements SQLiteDatabase.CursorFactory {

    public final CursorCreationListener listener;

    public ObservingCursorFactory(CursorCreationListener listener) {
        this.listener = listener;
    }

    @Override // net.sqlcipher.database.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        // The listener runs before the cursor is made, so it sees the query first; if it throws,
        // no cursor is created.
        this.listener.onCursorCreated(new SQLiteQueryWrapper(query));
        return new SQLiteCursor(database, driver, editTable, query);
    }
}
