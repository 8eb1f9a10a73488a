/*
 * Runs the DAO's __preparedStmtOfDeleteAll statement inside a database transaction. The
 * transaction is marked successful only after execute returns. endTransaction and the statement's
 * release both run in finally, so a failed execute rolls back and still hands the statement back.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class RoomTransactionCallable implements Callable {
    public final ChatMessageDaoImpl dao;

    public RoomTransactionCallable(ChatMessageDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() throws Exception {
        SupportSQLiteStatement acquire = this.dao.__preparedStmtOfDeleteAll.acquire();
        this.dao.__db.beginTransaction();
        try {
            acquire.execute();
            this.dao.__db.setTransactionSuccessful();
        } finally {
            this.dao.__db.endTransaction();
            this.dao.__preparedStmtOfDeleteAll.release(acquire);
        }
        return null;
    }
}
