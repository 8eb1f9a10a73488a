/*
 * Room callable that turns every row of the given statement into a CounterState. It reads
 * encryptionKeysAreLost as a flag and primaryKey as the count. The cursor is closed whether
 * mapping succeeds or throws. The statement is released only when the callable is finalized, so
 * one instance can run many times.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the rows of storage_state for the query it was given; runs again on each change of the
 * table.
 */
public final class StorageStateCallable implements Callable<List<CounterState>> {

  public final StorageStateDaoImpl dao;
  public final RoomSQLiteQuery statement;

  public StorageStateCallable(StorageStateDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final List<CounterState> call() throws Exception {
    Cursor cursor = this.dao.__db.query(this.statement);
    try {
      // Both indexes are looked up once, before the loop; a missing column throws
      // IllegalArgumentException before any row is read.
      int columnIndexEncryptionKeysAreLost = CursorUtil.getColumnIndexOrThrow(cursor, "encryptionKeysAreLost");
      int columnIndexPrimaryKey = CursorUtil.getColumnIndexOrThrow(cursor, "primaryKey");
      List<CounterState> list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        // SQLite stores the flag as an integer: 0 maps to false and any other value to true, so 1
        // becomes true.
        CounterState state = new CounterState(cursor.getInt(columnIndexEncryptionKeysAreLost) != 0);
        state.setCount(cursor.getInt(columnIndexPrimaryKey));
        list.add(state);
      }
      return list;
    } finally {
      cursor.close();
    }
  }

  @Override
  public final void finalize() {
    this.statement.release();
  }
}
