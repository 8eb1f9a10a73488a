/*
 * Provides a scheduler whose workers all take their threads from one static factory, with threads
 * named using the RxNewThreadScheduler prefix.
 */
package unnamed;

import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ThreadFactory;

public final class NewThreadScheduler extends TaskScheduler {
    public static final RxThreadFactory sharedThreadFactory;
    public final java.util.concurrent.ThreadFactory threadFactory;

    static {
        int i;
        // Priority comes from the rx2.newthread-priority system property (default 5) and is
        // clamped to 1..10, so 15 becomes 10 and 0 becomes 1.
        i = Math.max(1, Math.min(10, Integer.getInteger("rx2.newthread-priority", 5).intValue()));
        sharedThreadFactory = new RxThreadFactory("RxNewThreadScheduler", i, false);
    }

    public NewThreadScheduler() {
        this.threadFactory = sharedThreadFactory;
    }

    @Override
    public final TaskScheduler.TaskWorker createWorker() {
        // Each call returns a new ThreadWorker, but all workers share the same factory.
        return new ThreadWorker(threadFactory);
    }
}
