/*
 * Builds threads for a named binary-preferences pool, giving each a name derived from the pool
 * name and maximum priority; every thread from one factory shares the same name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class BinaryPrefsThreadFactory implements ThreadFactory {
    public final PoolSettings settings;
    public final String poolName;

    public BinaryPrefsThreadFactory(PoolSettings settings, String poolName) {
        this.settings = settings;
        this.poolName = poolName;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        PoolSettings poolSettings = this.settings;
        // Fails with a NullPointerException here if the factory was built without settings, before
        // any thread exists.
        poolSettings.getClass();
        Thread thread = new Thread(runnable);
        thread.setName(String.format("binaryprefs-pool-%s", this.poolName));
        // Ten is Thread.MAX_PRIORITY.
        thread.setPriority(10);
        return thread;
    }
}
