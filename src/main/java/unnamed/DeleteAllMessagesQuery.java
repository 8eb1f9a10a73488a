/*
 * Defines a reusable compiled statement that removes every row of the chat_messages table.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllMessagesQuery extends SharedSQLiteStatement {
    public DeleteAllMessagesQuery(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM chat_messages";
    }
}
