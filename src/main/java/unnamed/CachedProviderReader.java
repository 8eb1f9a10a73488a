/*
 * Reads a string for a key from a content provider through a process-wide cache kept in static
 * fields of ProviderCache and guarded by its class lock. The first read creates the map and a
 * generation token and registers a ProviderObserver on the provider URI. A read that finds the
 * shared flag set clears the cache and related collections and makes a new token. Only the
 * (provider, key) constructor stores the types that readValue casts contextRef and key to.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;

public final class CachedProviderReader {

    /**
     * Not final, and each constructor stores a different type here, so its meaning depends on
     * which constructor built the object.
     */
    public Object contextRef;
    public final Object key;

    public CachedProviderReader(final SharedPrefsProvider provider, final String key) {
        this.contextRef = provider;
        this.key = key;
    }

    public CachedProviderReader(final ScreenSession screenSession) {
        this.key = screenSession;
    }

    public CachedProviderReader(final byte[] ciphertext, final byte[] iv) {
        NullChecks.checkNotNullParameter("iv", iv);
        this.contextRef = ciphertext;
        this.key = iv;
    }

    public CachedProviderReader(final Context context, final PushRepository pushRepository) {
        NullChecks.checkNotNullParameter("context", context);
        this.contextRef = context;
        this.key = pushRepository;
    }

    public final Object readValue() {
        SharedPrefsProvider provider = (SharedPrefsProvider) contextRef;
        String key = (String) this.key;

        ContentResolver resolver = provider.contextRef.getContentResolver();
        Uri contentUri = ProviderCache.uri;
        // Identifies the cache generation the queried value belongs to
        Object token;

        // Creation, invalidation and lookup share one lock, so two threads cannot both create the
        // map or register two observers.
        synchronized (ProviderCache.class) {

            if (ProviderCache.cache == null) {

                ProviderCache.flag.set(false);
                ProviderCache.cache = new HashMap<>();
                ProviderCache.token = new Object();

                resolver.registerContentObserver(
                        ProviderCache.uri,
                        true,
                        new ProviderObserver()
                );

            } else if (ProviderCache.flag.getAndSet(false)) {

                ProviderCache.cache.clear();
                ProviderCache.hashMap.clear();
                ProviderCache.contentValuesHashMap.clear();
                ProviderCache.arrayList.clear();
                ProviderCache.hashMap3.clear();
                // A fresh token marks a new generation; the token captured below is passed to put
                // together with the queried value.
                ProviderCache.token = new Object();
            }

            token = ProviderCache.token;

            // containsKey also matches keys cached with a null value, so a known-missing key
            // returns null without a new query.
            if (ProviderCache.cache.containsKey(key)) {
                return (String) ProviderCache.cache.get(key);
            }
            int length = ProviderCache.prefixes.length;
        }

        // The query runs outside the lock, so a slow provider does not block other readers of the
        // cache.
        Cursor cursor = resolver.query(
                ProviderCache.uri,
                null,
                null,
                new String[]{key},
                null
        );

        if (cursor != null) {
            try {

                if (cursor.moveToFirst()) {

                    String value2 = cursor.getString(1);
                    if (value2 != null && value2.equals(null)) {
                        value2 = null;
                    }

                    ProviderCache.put(token, key, value2);
                    return value2 != null ? value2 : null;

                } else {

                    // An empty result is cached as null, so later reads of that key skip the
                    // provider.
                    ProviderCache.put(token, key, null);
                    return null;
                }
            } finally {
                cursor.close();
            }
        }

        // When the resolver returns no cursor, nothing is cached and the next read queries again.
        return null;
    }
}
