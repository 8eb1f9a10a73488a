/*
 * Samples JVM heap usage for Sentry performance collection. Each collect call adds one timestamped
 * reading to the given event, and no setup is needed beforehand.
 */
package unnamed;

import io.sentry.ICollector;
import io.sentry.MemoryCollectionData;
import io.sentry.PerformanceCollectionData;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class MemoryUsageSampler implements ICollector {
    public final Runtime runtime;

    public MemoryUsageSampler() {
        this.runtime = Runtime.getRuntime();
    }

    /**
     * No state is held, so there is nothing to set up.
     */
    @Override
    public final void setup() {}

    @Override
    public final void collect(PerformanceCollectionData event) {
        long currentTimeMillis = System.currentTimeMillis();
        Runtime runtime = this.runtime;
        // Used heap is the runtime's allocated total minus its free part, in bytes; the last
        // constructor argument is always -1.
        long usedMemory = runtime.totalMemory() - runtime.freeMemory();
        event.addMemoryData(
                new MemoryCollectionData(currentTimeMillis, usedMemory, -1L));
    }
}
