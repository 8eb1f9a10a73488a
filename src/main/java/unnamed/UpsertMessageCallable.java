package unnamed;

import java.util.concurrent.Callable;

/**
 * Stores one message in its own transaction; a row with the same message_id is replaced.
 */
public final class UpsertMessageCallable implements Callable<Object> {
    public final ChatMessageDaoImpl dao;
    public final ChatMessageEntity message;

    public UpsertMessageCallable(ChatMessageDaoImpl dao, ChatMessageEntity message) {
        this.dao = dao;
        this.message = message;
    }

    @Override
    public final Object call() throws Exception {
        dao.__db.beginTransaction();
        try {
            dao.__insertAdapterOfChatMessageEntity_1.insert(message);
            dao.__db.setTransactionSuccessful();
            return null;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
