/*
 * Defines a reusable compiled statement deleting the chat_messages rows whose message_id equals
 * its one bound argument.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteMessageByIdQuery extends SharedSQLiteStatement {
    public DeleteMessageByIdQuery(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM chat_messages WHERE message_id = ?";
    }
}
