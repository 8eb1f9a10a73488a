/*
 * Reusable statement setting companion_message_status to its first argument where the status is
 * non-NULL and differs from the second; NULL rows stay unchanged.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateCompanionStatusQuery extends SharedSQLiteStatement {
    public UpdateCompanionStatusQuery(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE chat_messages SET companion_message_status = ? WHERE companion_message_status IS NOT NULL AND companion_message_status != ?";
    }
}
