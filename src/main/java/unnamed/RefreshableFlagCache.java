/*
 * Resolves a flag value through fallbacks: a value passed in wins, then the default when no shared
 * delegate exists, then the cached value on the main thread. On a worker thread it first refreshes
 * the cached value of every flag in AppConfig.flags by calling each supplier. It then returns a
 * fresh call of its own supplier, or the default on SecurityException or IllegalStateException.
 * STATIC_LOCK guards the cached values of all instances.
 */
package unnamed;

import java.util.List;

public final class RefreshableFlagCache {
    public static final Object STATIC_LOCK = new Object();

    public final String key;

    public final Object defaultValue;
    public final Object flagStore;

    public final CallableSource supplier;
    public final Object lock = new Object();

    public volatile Object cachedValue = null;


    public RefreshableFlagCache(String key, Object defaultValue, Object flagStore, CallableSource supplier) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.flagStore = flagStore;
        this.supplier = supplier;
    }

    public final Object resolve(Object value) {
        synchronized (this.lock) {
        }
        if (value != null) {
            return value;
        }
        if (CommonUtils2.sharedDelegate == null) {
            return this.defaultValue;
        }
        // On the main thread only the cached value may be used
        synchronized (STATIC_LOCK) {
            // The main thread never calls suppliers; with nothing cached yet it gets the default.
            if (AnxietyTestInfoModule.isMainThread()) {
                Object t = this.cachedValue;
                return t == null ? this.defaultValue : t;
            }
        }
        try {
            // A SecurityException from any supplier ends the whole refresh, so later flags keep
            // their old cached values.
            for (RefreshableFlagCache flag : (List<RefreshableFlagCache>) AppConfig.flags) {
                if (AnxietyTestInfoModule.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object result = null;
                try {
                    CallableSource callableSource = flag.supplier;
                    if (callableSource != null) {
                        result = callableSource.call();
                    }
                } catch (IllegalStateException e) {
                }
                synchronized (STATIC_LOCK) {
                    flag.cachedValue = result;
                }
            }
        } catch (SecurityException e) {
        }
        CallableSource callableSource = this.supplier;
        if (callableSource == null) {
            return this.defaultValue;
        }
        try {
            return callableSource.call();
        } catch (SecurityException e) {
            return this.defaultValue;
        } catch (IllegalStateException e) {
            return this.defaultValue;
        }
    }
}
