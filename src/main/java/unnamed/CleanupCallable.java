/*
 * A Callable that, when run, removes entries older than the threshold from the repository's EHR id
 * store and returns Unit. This lets whatever executes it decide when the purge happens.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CleanupCallable implements Callable {
    public final EhrRepositoryImpl repository;
    /**
     * Passed unchanged to removeOlderThan, which gives it its meaning.
     */
    public final long threshold;

    public CleanupCallable(EhrRepositoryImpl ehrRepositoryImpl, long threshold) {
        this.repository = ehrRepositoryImpl;
        this.threshold = threshold;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        EhrRepositoryImpl ehrRepositoryImpl = this.repository;
        NullChecks.checkNotNullParameter("this$0", ehrRepositoryImpl);
        ehrRepositoryImpl.ehrIdStore.removeOlderThan(this.threshold);
        return Unit.instance;
    }
}
