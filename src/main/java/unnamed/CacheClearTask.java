/*
 * Wraps a clear of the EHR records store in a Callable so it can be handed to an executor; each
 * call clears the store and returns Kotlin's Unit.
 */
package unnamed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CacheClearTask implements Callable {

    public final EhrRecordsStore recordsStore;

    public CacheClearTask(EhrRecordsStore jobManager) {
        this.recordsStore = jobManager;
    }

    @Override
    public final Object call() {
        recordsStore.clear();
        return Unit.INSTANCE;
    }
}
