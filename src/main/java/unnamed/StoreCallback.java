/*
 * Serves two callback roles with one delegate. As a database function, it treats the delegate as
 * an EventStore, clears log_event_dropped and stamps last_metrics_upload_ms. As a success
 * listener, it treats the delegate as FirebaseMessaging and may schedule a topics sync. Since the
 * delegate is cast differently in each method, an instance can only work in the role that matches
 * its delegate.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.google.firebase.messaging.FirebaseMessaging;

public final class StoreCallback implements EventStore.DatabaseFunction, SuccessListener {
    public final Object delegate;

    public StoreCallback(Object target) {
        this.delegate = target;
    }

    @Override
    public final Object apply(Object input) {
        EventStore store = (EventStore)this.delegate;
        SQLiteDatabase database = (SQLiteDatabase)input;
        store.getClass();
        // The delete runs before the timestamp update, and both statements go through the same
        // database handle passed in.
        SQLiteStatement deleteStatement = database.compileStatement("DELETE FROM log_event_dropped");
        deleteStatement.execute();
        long uploadTime = store.clock.getTime();
        // The time from the store's clock is placed directly into the SQL, so a clock reading of
        // 1000 gives "...last_metrics_upload_ms=1000".
        String updateSql = "UPDATE global_log_event_state SET last_metrics_upload_ms=" + uploadTime;
        SQLiteStatement updateStatement = database.compileStatement(updateSql);
        updateStatement.execute();
        return null;
    }

    @Override
    public final void onSuccess(Object result) {
        FirebaseMessaging messaging = (FirebaseMessaging)this.delegate;
        TopicsSync topicsSync = (TopicsSync)result;
        com.google.firebase.messaging.J44KRH0nZ2CA768UcJxQf messagingState = FirebaseMessaging.aL2u3fEBzufTBCrjxExSp5UkhufQ4;
        boolean enabled = messaging.y61wN2d5JekZpCxk2eKuJ8mngVO2Y();
        if (enabled) {
            boolean hasPendingOperation = false;
            // A sync is considered only when messaging reports enabled and the topic store has a
            // next operation queued.
            if (topicsSync.store.getNextTopicOperation() != null) {
                hasPendingOperation = true;
            }

            if (hasPendingOperation) {
                boolean syncRunning;
                // The flag is shared state, so it is read while holding the TopicsSync monitor.
                synchronized(topicsSync) {
                    syncRunning = topicsSync.syncScheduledOrRunning;
                }

                // This check stops a second sync from being scheduled while one is already
                // scheduled or running.
                if (!syncRunning) {
                    topicsSync.scheduleSync(0L);
                }
            }
        }

    }
}
