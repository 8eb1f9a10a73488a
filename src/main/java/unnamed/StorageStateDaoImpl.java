package unnamed;

import androidx.room.RoomDatabase;

import io.reactivex.internal.operators.observable.ObservableFlatMapMaybe;

/**
 * This is the Room access object for the single-row storage_state table.
 */
public final class StorageStateDaoImpl extends BaseFlatMapMaybeSource {
    public final RoomDatabase __db;
    public final InsertStorageStateAdapter insertAdapter;
    public final DeleteStorageStateStatement deleteStatement;

    public StorageStateDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.insertAdapter = new InsertStorageStateAdapter(database);
        this.deleteStatement = new DeleteStorageStateStatement(database);
    }

    @Override
    public final void consume(CounterState encryptionKeysChecker) {
        RoomDatabase database = __db;
        // Room rejects this blocking call inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(encryptionKeysChecker);
            database.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful, for example when insert throws, ending the
            // transaction rolls it back.
            database.endTransaction();
        }
    }

    @Override
    public final void deleteAll() {
        RoomDatabase database = __db;
        database.assertNotSuspendingTransaction();
        RoomHolder statement = deleteStatement;
        // The writer is acquired before the transaction and released in finally, so it is handed
        // back even when the delete throws.
        SqliteStatementWriter writer = statement.acquire();
        database.beginTransaction();
        try {
            writer.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statement.release(writer);
        }
    }

    @Override
    public final ObservableFlatMapMaybe createFlatMapSource() {
        RoomDatabase database = __db;
        // The query has no placeholders, hence 0 arguments. LIMIT 1 yields at most one row.
        PreparedStatementCache acquire = PreparedStatementCache.obtain(0, "SELECT * FROM storage_state LIMIT 1");
        String[] tableNames = {"storage_state"};
        StorageStateCallable callable = new StorageStateCallable(this, acquire);
        return RxRoomCreate.createObservable(database, tableNames, callable);
    }
}
