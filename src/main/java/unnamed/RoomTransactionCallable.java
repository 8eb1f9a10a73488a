package unnamed;

import java.util.concurrent.Callable;

public final class RoomTransactionCallable implements Callable {
    public final ChatMessageDaoImpl dao;

    public RoomTransactionCallable(ChatMessageDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() throws Exception {
        // Acquired before the transaction and released in finally after endTransaction, even if
        // execute throws.
        CompiledStatement acquire = this.dao.deleteAllQuery.acquire();
        this.dao.database.beginTransaction();
        try {
            acquire.execute();
            // If execute throws, this line is skipped and endTransaction rolls the delete back.
            this.dao.database.setTransactionSuccessful();
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteAllQuery.release(acquire);
        }
        return null;
    }
}
