package unnamed;

import java.util.concurrent.Executors;

/**
 * Supplies a {@link ManagedExecutor} backed by a new single-thread executor on each call.
 */
public final class SingleThreadExecutorFactory implements ExecutorSupplier {
    /**
     * Holder idiom: INSTANCE is built once, thread-safely, on first use of this class.
     */
    public static final class InstanceHolder {
        public static final SingleThreadExecutorFactory INSTANCE =
                new SingleThreadExecutorFactory();
    }

    @Override
    public final Object get() {
        // Every call creates a new thread, so callers never share one executor.
        return new ManagedExecutor(Executors.newSingleThreadExecutor());
    }
}
