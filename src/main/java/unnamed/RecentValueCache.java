/*
 * ValueCache whose create step takes a String key, asks the owner whether the key is tracked and
 * returns null if it is not. Otherwise it attaches or detaches the key on the owner, then returns
 * the entry stored under that key in the owner's entryCache.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class RecentValueCache extends ValueCache {
    public final CacheOwner owner;

    public RecentValueCache(CacheOwner cacheOwner) {
        super(20);
        this.owner = cacheOwner;
    }

    @Override
    public final Object create(Object obj) {
        String str = (String) obj;
        RtFSvfE27JJYKzA6nnCEib6K.y61wN2d5JekZpCxk2eKuJ8mngVO2Y(str);
        CacheOwner cacheOwner = this.owner;
        cacheOwner.prepare();
        RtFSvfE27JJYKzA6nnCEib6K.y61wN2d5JekZpCxk2eKuJ8mngVO2Y(str);
        if (!cacheOwner.isTracked(str)) {
            return null;
        }
        // A key that is present in pendingMap but mapped to null is detached, the same as an
        // absent key.
        if (!cacheOwner.pendingMap.containsKey(str) || cacheOwner.pendingMap.getOrDefault(str, null) == null) {
            cacheOwner.detach(str);
        } else {
            cacheOwner.attach(str, (com.google.android.gms.internal.measurement.u8LBmMAtfgU6vh2CqU) cacheOwner.pendingMap.getOrDefault(str, null));
        }
        ValueCache entryCache = cacheOwner.entryCache;
        LinkedHashMap map;
        // Read from a copy taken under the cache's lock
        synchronized (entryCache) {
            map = new LinkedHashMap<>(entryCache.map);
        }
        return (CacheEntry) map.get(str);
    }
}
