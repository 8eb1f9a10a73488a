/*
 * A Callable that inserts one BadgeRequest through the DAO's insertion adapter inside a Room
 * transaction, returning null.
 */
package unnamed;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class DatabaseCallable implements Callable {
    public final AuthDaoImpl dbHolder;
    public final BadgeRequest entry;

    public DatabaseCallable(AuthDaoImpl authDaoImpl, BadgeRequest elementEntry) {
        this.dbHolder = authDaoImpl;
        this.entry = elementEntry;
    }

    @Override
    public final Object call() throws Exception {
        AuthDaoImpl authDaoImpl = this.dbHolder;
        RoomDatabase roomDatabase = authDaoImpl.__db;
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction in the finally
        // block rolls the write back and the exception reaches the caller.
        roomDatabase.beginTransaction();
        try {
            authDaoImpl.__insertionAdapterOfElementEntry.insert(this.entry);
            roomDatabase.setTransactionSuccessful();
            return null;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
