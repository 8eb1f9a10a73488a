/*
 * Deletes one chat message by id as a Callable, running the DAO's shared prepared delete statement
 * inside a transaction.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Deletes the message with the given message_id in its own transaction.
 */
public final class DeleteMessageCallable implements Callable<Object> {
    public final ChatMessageDaoImpl dao;
    public final long messageId;

    public DeleteMessageCallable(ChatMessageDaoImpl dao, long messageId) {
        this.dao = dao;
        this.messageId = messageId;
    }

    @Override
    public final Object call() throws Exception {
        // The statement comes from the DAO's shared holder and must be released in finally so it
        // can be reused.
        SupportSQLiteStatement statement = dao.__preparedStmtOfDeleteById.acquire();
        statement.bindLong(1, messageId);
        dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return null;
        } finally {
            // Ending the transaction without setTransactionSuccessful rolls the delete back when
            // it throws.
            dao.__db.endTransaction();
            dao.__preparedStmtOfDeleteById.release(statement);
        }
    }
}
