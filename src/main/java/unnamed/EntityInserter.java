/*
 * Inserts rows through a single statement obtained from RoomHolder and leaves subclasses to bind
 * each entity's columns. Both insert paths acquire a statement, bind, execute and release it in
 * finally, so the statement goes back even when binding or execution throws.
 */
package unnamed;

import androidx.room.RoomDatabase;

import java.util.Iterator;
import java.util.List;

public abstract class EntityInserter<T> extends RoomHolder {
    public EntityInserter(RoomDatabase database) {
        super(database);
    }

    public final void insert(T entity) {
        SqliteStatementWriter acquire = acquireStatement();
        try {
            bind(acquire, entity);
            acquire.executeInsert();
        } finally {
            releaseStatement(acquire);
        }
    }

    /**
     * The same statement is rebound for each element. An empty list acquires and releases it
     * without inserting, and a null list throws inside the try, so the statement is still
     * released.
     */
    public final void insertAll(List<T> entities) {
        SqliteStatementWriter acquire = acquireStatement();
        try {
            Iterator<T> it = entities.iterator();
            while (it.hasNext()) {
                bind(acquire, it.next());
                acquire.executeInsert();
            }
        } finally {
            releaseStatement(acquire);
        }
    }

    public abstract void bind(SqliteStatementWriter statement, T t);
}
