/*
 * Loads the value for one key from the owner's loader, converts it and stores it in the owner's
 * backing map, all while the loader's lock is held.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.Callable;

public final class FetchAndCacheTask implements Callable<Object> {

    public final CachedPreferenceMap owner;
    public final String key;

    public FetchAndCacheTask(CachedPreferenceMap owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object call() throws Exception {
        String key = this.key;
        CachedPreferenceMap owner = this.owner;
        BinaryFileStorage loader = owner.loader;
        // Taken before the try, so if acquiring fails no unlock is attempted.
        loader.lock.lock();

        Object returnValue;
        try {
            // Assumes readValue returns a non-null entry.
            CacheEntry intermediate = owner.loader.readValue(key);
            Object value = owner.converter.convert(key, intermediate.value);
            ((Map)owner.backingMap.map).put(key, value);
            returnValue = value;
        } finally {
            // Runs even when read, convert or put throws.
            loader.unlock();
        }

        return returnValue;
    }


}
