/*
 * Keeps a host name and its expiry time in volatile fields that a lookup task shares with callers.
 * The task runs on a single daemon thread. The constructor builds that executor and a lookup of
 * InetAddress.getLocalHost, then runs a first refresh. Refresh submits a task that receives this
 * cache, and it waits only a bounded time for that task.
 */
package unnamed;

import java.net.InetAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HostnameCache {

    public static HostnameCache instance;

    /**
     * Five hours, kept as the lifetime in ttlMillis.
     */
    public static final long TTL_MILLIS = TimeUnit.HOURS.toMillis(5);
    /**
     * One second, the longest refresh waits on a lookup.
     */
    public static final long FETCH_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(1);

    public final long ttlMillis;
    public final AtomicBoolean fetching;
    public final ExecutorService executor;
    public final Callable<InetAddress> hostnameLookup;

    /**
     * Volatile so a write on one thread, such as the executor thread, is seen by reads on another.
     */
    public volatile String hostname;
    public volatile long expiresAt;

    public HostnameCache() {
        Callable<InetAddress> hostnameLookup = InetAddress::getLocalHost;
        this.fetching = new AtomicBoolean(false);
        // One thread runs lookups one at a time; daemon threads from the factory let the JVM exit
        // even while a lookup hangs.
        this.executor = Executors.newSingleThreadExecutor(new DaemonThreadFactory());
        this.ttlMillis = TTL_MILLIS;
        this.hostnameLookup = hostnameLookup;

        // Runs inside the constructor, so creating the cache can block for up to
        // FETCH_TIMEOUT_MILLIS.
        refresh();
    }

    public final void refresh() {
        HostLookupCallable task = new HostLookupCallable(this);
        // Waits at most FETCH_TIMEOUT_MILLIS for the lookup; on failure it is retried after one second.
        try {
            executor.submit(task).get(FETCH_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the thrown exception cleared, so code further up
            // the stack still sees the interruption.
            Thread.currentThread().interrupt();
            long now = System.currentTimeMillis();
            expiresAt = now + TimeUnit.SECONDS.toMillis(1);
        } catch (ExecutionException | TimeoutException | RuntimeException e) {
            // On a timeout only the wait is abandoned; the submitted task keeps running on the
            // executor.
            long now = System.currentTimeMillis();
            expiresAt = now + TimeUnit.SECONDS.toMillis(1);
        }
    }

    public static final class DaemonThreadFactory implements ThreadFactory {

        public int threadCount = 0;

        @Override
        public final Thread newThread(Runnable r) {
            // Numbers threads from zero, so the first one is SentryHostnameCache-0.
            Thread thread = new Thread(r, "SentryHostnameCache-" + (threadCount++));
            thread.setDaemon(true);
            return thread;
        }
    }
}
