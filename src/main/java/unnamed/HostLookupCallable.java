/*
 * Refreshes a HostnameCache: run as a Callable, it resolves the canonical host name through the
 * cache's address lookup, stores it with a new expiry time and always clears the cache's fetching
 * flag.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class HostLookupCallable implements Callable {
    public final HostnameCache target;

    public HostLookupCallable(HostnameCache cache) {
        target = cache;
    }

    @Override
    public final Object call() throws Exception {
        HostnameCache cache = target;
        // getClass() throws NullPointerException early if the cache is null.
        cache.getClass();
        try {
            cache.hostname = cache.addressLookup.call().getCanonicalHostName();
            cache.expiresAt = System.currentTimeMillis() + cache.ttlMillis;
        } finally {
            // Cleared in finally so a failed lookup cannot leave fetching stuck at true and block
            // later refreshes.
            cache.fetching.set(false);
        }
        return null;
    }
}
