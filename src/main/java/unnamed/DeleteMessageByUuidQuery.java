/*
 * Defines a reusable compiled statement deleting every chat_messages row whose
 * patient_message_uuid equals its one bound string.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteMessageByUuidQuery extends SharedSQLiteStatement {
    public DeleteMessageByUuidQuery(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM chat_messages WHERE patient_message_uuid = ?";
    }
}
