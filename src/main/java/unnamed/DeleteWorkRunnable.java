/*
 * Cancels the work with the given UUID inside one database transaction, then calls
 * pruneAndSchedule with the runtime's configuration, database and schedulers.
 */
package unnamed;

import androidx.room.RoomDatabase;

import java.util.UUID;

public final class DeleteWorkRunnable extends AbstractWorkRunnable {
    public final WorkManagerRuntime workDatabase;
    public final UUID workId;

    public DeleteWorkRunnable(WorkManagerRuntime workManagerRuntime, UUID uuid) {
        this.workDatabase = workManagerRuntime;
        this.workId = uuid;
    }

    @Override
    public final void execute() {
        WorkManagerRuntime workManagerRuntime = this.workDatabase;
        RoomDatabase workDatabase = workManagerRuntime.database;
        workDatabase.beginTransaction();
        try {
            // The UUID is passed in string form; if cancellation throws, the transaction ends
            // without being marked successful and the scheduling step never runs.
            AbstractWorkRunnable.cancelWorkById(workManagerRuntime, this.workId.toString());
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        // This runs only after endTransaction, so scheduling sees the committed cancellation.
        SchedulingHelper.pruneAndSchedule(workManagerRuntime.configuration, workManagerRuntime.database, workManagerRuntime.schedulers);
    }
}
