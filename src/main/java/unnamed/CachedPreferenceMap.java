/*
 * Serves preference reads from an in-memory cache and falls back to file storage for keys that are
 * known but not yet cached. The constructor seeds the known-key set from the loader. After that,
 * contains, getAll and getValue compare that set with the cache map and, on a miss, submit a load
 * task to the shared executor and wait for it. Every read holds the read side of a shared
 * read/write lock for its whole run, including that wait.
 */
package unnamed;

import com.ironz.binaryprefs.exception.FileOperationException;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;

public final class CachedPreferenceMap implements PreferenceStore {

    /**
     * Holds every key the storage has, cached or not; contains and the miss checks consult this
     * set rather than the cache map.
     */
    public final KeySetHolder keys;
    public final Lock readLock;
    public final ValueConverter converter;
    public final ExecutorSource executor;
    /**
     * Its value field is read as the cache: a map from key to an already loaded value.
     */
    public final ViewModelFactoryBuilder backingMap;
    public final BinaryFileStorage loader;

    public CachedPreferenceMap(LockHolder lockHolder,
                               ExecutorHolder executorHolder,
                               KeySetHolder keySetHolder,
                               ViewModelFactoryBuilder backingMap,
                               BinaryFileStorage loader,
                               ValueConverter converter) {
        // Only the read side of the lock is kept, so reads here can overlap each other but not any
        // holder of the paired write lock.
        this.readLock = ((ReadWriteLock) lockHolder.readWriteLock).readLock();
        this.executor = executorHolder;
        this.keys = keySetHolder;
        this.backingMap = backingMap;
        this.loader = loader;
        this.converter = converter;

        // Seeding runs under the read lock, so the loader's keys are read while no writer holds
        // the paired lock.
        readLock.lock();
        try {
            for (String key : (HashSet<String>) loader.keys()) {
                this.keys.set.add(key);
            }
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public boolean contains(String key) {
        readLock.lock();
        try {
            Set<String> immutableKeySet = Collections.unmodifiableSet(keys.set);
            return immutableKeySet.contains(key);
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public Map<String, Object> getAll() {
        Map<String, Object> allKeysMap;
        ViewModelFactoryBuilder backingMapRef = backingMap;
        readLock.lock();
        try {
            Set<String> keySet = keys.set;
            Set<String> immutableKeySet = Collections.unmodifiableSet(keySet);

            Set<String> immutableMapKeySet =
                    Collections.unmodifiableSet(((Map<String, Object>) backingMapRef.value).keySet());
            Map<String, Object> map = (Map<String, Object>) backingMapRef.value;

            // When the cache already covers every known key, the cache map is returned as a
            // read-only view without touching storage.
            if (immutableMapKeySet.containsAll(immutableKeySet)) {
                allKeysMap = Collections.unmodifiableMap(map);
            } else {
                // some keys are not cached yet, so load the missing ones in the background
                MergeCallable mergeTask = new MergeCallable(this, immutableKeySet, immutableMapKeySet);
                Future future = ((ExecutorHolder) executor).executorService.submit(mergeTask);
                Object result;
                try {
                    // The caller blocks here until the merge task ends; any failure, including
                    // interruption, is rethrown as FileOperationException.
                    result = future.get();
                } catch (Exception ex) {
                    throw new FileOperationException(ex);
                }
                Map<String, Object> task = (Map<String, Object>) result;
                // Capacity is the sum of both sizes, for example 3 cached plus 2 loaded gives 5,
                // so keys present in both maps only leave spare room.
                int size = map.size() + task.size();
                HashMap<String, Object> mergedMap = new HashMap<>(size);
                mergedMap.putAll(task);
                // Cached entries go in last, so when a key is in both maps the cached value wins
                // over the loaded one.
                mergedMap.putAll(map);
                allKeysMap = Collections.unmodifiableMap(mergedMap);
            }
        } finally {
            readLock.unlock();
        }
        return allKeysMap;
    }

    @Override
    public Object getValue(String key, Object object) {
        Object targetValue = object;
        readLock.lock();
        try {
            Object cachedValue = ((Map<String, Object>) backingMap.value).get(key);
            // A null from the cache counts as a miss, so a key cached as null is loaded again if
            // it is known.
            if (cachedValue != null) {
                targetValue = cachedValue;
            } else {
                Set<String> keySet = keys.set;
                Set<String> immutableKeys = Collections.unmodifiableSet(keySet);
                // Keys missing from the known set are not loaded; the caller's default is
                // returned.
                if (immutableKeys.contains(key)) {
                    FetchAndCacheTask cacheTask = new FetchAndCacheTask(this, key);
                    ExecutorHolder executorHolder = (ExecutorHolder) executor;
                    Future future = executorHolder.executorService.submit(cacheTask);
                    TaskExceptionHandler exceptionHandler = executorHolder.exceptionHandler;
                    try {
                        targetValue = future.get();
                    } catch (Exception e) {
                        // If the handler returns normally, targetValue still holds the default
                        // passed in.
                        exceptionHandler.handle(e);
                    }
                }
            }
            // Cached values, loaded values and the default all go through the same conversion
            // before they are returned.
            return ValueConverter.convert(targetValue);
        } finally {
            readLock.unlock();
        }
    }

}
