/*
 * Acquires the DAO's shared prepared update, binds the converted status to both placeholders, runs
 * it inside one transaction, and returns null when it completes.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import ru.syrivel.lk.domain.chat.conversation.model.message.CompanionMessageStatus;

/**
 * Sets every message that has a companion status to the given status; both placeholders of the
 * statement take it.
 */
public final class UpdateCompanionStatusCallable implements Callable<Object> {
    public final ChatMessageDaoImpl dao;
    public final CompanionMessageStatus status;

    public UpdateCompanionStatusCallable(ChatMessageDaoImpl dao, CompanionMessageStatus status) {
        this.dao = dao;
        this.status = status;
    }

    @Override
    public final Object call() throws Exception {
        SupportSQLiteStatement statement = dao.__preparedStmtOfUpdateChatStatus.acquire();
        String value = ChatMessageDaoImpl.companionStatusToString(dao, status);
        // A null converted status binds SQL NULL to both placeholders instead of a string.
        if (value == null) {
            statement.bindNull(1);
            statement.bindNull(2);
        } else {
            statement.bindString(1, value);
            statement.bindString(2, value);
        }
        dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // An exception from the update skips this line, so endTransaction rolls the change
            // back.
            dao.__db.setTransactionSuccessful();
            return null;
        } finally {
            dao.__db.endTransaction();
            // Inside finally, the shared statement goes back to the DAO even when the update
            // throws.
            dao.__preparedStmtOfUpdateChatStatus.release(statement);
        }
    }
}
