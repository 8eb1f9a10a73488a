/*
 * Room data access for the storage_state table. consume writes one CounterState inside a
 * transaction, and deleteAll clears the table through a pooled shared statement.
 * createFlatMapSource returns an Observable of the first row. RxRoom reruns that query whenever
 * storage_state is invalidated, so writes through consume or deleteAll lead to fresh emissions.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.util.List;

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
        // Room check that throws when this blocking call is made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(encryptionKeysChecker);
            // Only a transaction marked successful is committed by endTransaction; if insert
            // throws, it is rolled back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void deleteAll() {
        RoomDatabase database = __db;
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = deleteStatement;
        // The compiled statement comes from the shared pool and is released in finally, so it
        // returns even when the delete throws.
        SupportSQLiteStatement writer = statement.acquire();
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
    public final Observable<List<CounterState>> createFlatMapSource() {
        RoomDatabase database = __db;
        // No bind arguments, hence 0; LIMIT 1 keeps the emitted list at zero or one element.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM storage_state LIMIT 1", 0);
        // Changes to these tables make RxRoom run the callable again.
        String[] tableNames = {"storage_state"};
        StorageStateCallable callable = new StorageStateCallable(this, acquire);
        return RxRoom.createObservable(database, tableNames, callable);
    }
}
