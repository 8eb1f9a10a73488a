package unnamed;

import android.os.Build;

import androidx.work.Configuration;
import androidx.work.Logger;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import java.util.List;

/**
 * <p>Registers work in the {@code WorkManager} application.</p>
 * Hands eligible work to the {@link Scheduler}s.
 *
 */
public final class SchedulingHelper {

    public static final int DEFAULT_FLAGS = 0;

    static {
        Logger.tagWithPrefix("Schedulers");
    }

    /**
     * Schedules work for eligible {@link WorkSpec}s.
     *
     * @param configuration     The {@link Configuration} for the application
     * @param workDatabase      The {@link WorkDatabase} instance
     * @param schedulers        The list of {@link Scheduler}s to attempt to schedule work
     *                          on.
     */
    public static void pruneAndSchedule(
            Configuration configuration,
            WorkDatabase workDatabase,
            List<Scheduler> schedulers) {

        // DEFAULT_FLAGS serves as zero here. A null or empty scheduler list returns before the
        // database is touched.
        if (schedulers == null || schedulers.size() == DEFAULT_FLAGS) {
           return;
        }

        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        List<WorkSpec> eligibleWorkSpecs;
        List<WorkSpec> allEligibleWorkSpecs;

        // Without setTransactionSuccessful, endTransaction rolls back, so an exception leaves no
        // spec marked scheduled.
        workDatabase.beginTransaction();
        try {
            // Enqueued workSpecs when scheduling limits are applicable.
            int maxSchedulerLimit = configuration.getMaxSchedulerLimit();
            // API 23 gets half of the configured limit
            if (Build.VERSION.SDK_INT == 23) {
                // Integer division: a limit of 21 becomes 10.
                maxSchedulerLimit = maxSchedulerLimit / 2;
            }
            WorkSpecDao allEligibleWorkSpecsId = workSpecDao;
            eligibleWorkSpecs = allEligibleWorkSpecsId.getEligibleWorkForScheduling(maxSchedulerLimit);

            // Enqueued workSpecs when scheduling limits are *not* applicable (at most 200).
            allEligibleWorkSpecs = allEligibleWorkSpecsId.getAllEligibleWorkSpecsForScheduling(200);

            // Mark these workSpecs as scheduled now.
            if (eligibleWorkSpecs.size() > DEFAULT_FLAGS) {
                // Every spec in this batch gets the same timestamp.
                long now = System.currentTimeMillis();
                for (WorkSpec workSpec : eligibleWorkSpecs) {
                    allEligibleWorkSpecsId.markWorkSpecScheduled(workSpec.id, now);
                }
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }

        // Delegate to the underlying schedulers.
        if (eligibleWorkSpecs.size() > DEFAULT_FLAGS) {
            WorkSpec[] eligibleArray = new WorkSpec[eligibleWorkSpecs.size()];
            eligibleArray = eligibleWorkSpecs.toArray(eligibleArray);

            // Delegate to the underlying schedulers.
            for (Scheduler scheduler : schedulers) {
                // Only schedulers with limited slots receive the capped, newly marked list.
                if (scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(eligibleArray);
                }
            }
        }

        if (allEligibleWorkSpecs.size() > DEFAULT_FLAGS) {
            WorkSpec[] enqueuedArray = new WorkSpec[allEligibleWorkSpecs.size()];
            enqueuedArray = allEligibleWorkSpecs.toArray(enqueuedArray);

            // Delegate to the underlying schedulers.
            for (Scheduler scheduler : schedulers) {
                // Schedulers without slot limits receive all eligible enqueued work, not just this batch.
                if (!scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(enqueuedArray);
                }
            }
        }
    }
}
