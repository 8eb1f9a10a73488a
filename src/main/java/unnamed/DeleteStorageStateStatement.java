/*
 * Room shared statement that deletes every row of storage_state; StorageStateDaoImpl.deleteAll
 * acquires and releases it.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStorageStateStatement extends SharedSQLiteStatement {
    public DeleteStorageStateStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM storage_state";
    }
}
