package unnamed;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class MemoryUsageSampler implements EventListener {
    public final Runtime runtime;

    public MemoryUsageSampler() {
        this.runtime = Runtime.getRuntime();
    }

    /**
     * No state is held, so there is nothing to flush on completion.
     */
    @Override
    public final void onComplete() {}

    @Override
    public final void onEvent(Event event) {
        long currentTimeMillis = System.currentTimeMillis();
        Runtime runtime = this.runtime;
        // Used memory is the allocated heap minus its free part, not the maximum heap. For
        // example, 64 MB total with 24 MB free gives 40 MB.
        long usedMemory = runtime.totalMemory() - runtime.freeMemory();
        event.memorySnapshot =
                new MemorySnapshot(currentTimeMillis, usedMemory, -1L);
    }
}
