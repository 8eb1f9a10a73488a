/*
 * Runs a prepared Room query and turns each row into an AuthTokens2 holding its access token,
 * refresh token and primary key. Column positions are looked up once by name before the rows are
 * read, and the cursor is closed whether or not reading succeeds. The query object is released
 * when this callable is finalized, not after each call, so the same callable can run the query
 * again.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class TokenListCallable implements Callable {

  public final PushTokenDaoImpl dao;
  public final RoomSQLiteQuery statement;

  public TokenListCallable(PushTokenDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final Object call() throws Exception {
    // Each call opens a new cursor over the stored statement.
    Cursor cursor = this.dao.database.query(this.statement);
    try {
      // Throws if a column is absent from the result, before any row is read.
      int columnIndexAccessToken = CursorUtil.getColumnIndexOrThrow(cursor, "accessToken");
      int columnIndexRefreshToken = CursorUtil.getColumnIndexOrThrow(cursor, "refreshToken");
      int columnIndexPrimaryKey = CursorUtil.getColumnIndexOrThrow(cursor, "primaryKey");
      // Sized from the row count, so no growth is needed while rows are added.
      ArrayList list = new ArrayList(cursor.getCount());
      while (cursor.moveToNext()) {
        String string;
        // A SQL NULL token becomes a Java null instead of failing in getString.
        if (cursor.isNull(columnIndexAccessToken)) {
          string = null;
        } else {
          string = cursor.getString(columnIndexAccessToken);
        }
        String string2;
        if (cursor.isNull(columnIndexRefreshToken)) {
          string2 = null;
        } else {
          string2 = cursor.getString(columnIndexRefreshToken);
        }
        AuthTokens2 tokens2 = new AuthTokens2(string, string2);
        // The key is set after construction because the constructor takes only the two tokens.
        tokens2.primaryKey = cursor.getInt(columnIndexPrimaryKey);
        list.add(tokens2);
      }
      return list;
    } finally {
      cursor.close();
    }
  }

  @Override
  public final void finalize() {
    RoomSQLiteQuery statement = this.statement;
    statement.release();
  }
}
