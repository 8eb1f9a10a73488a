/*
 * Disk cache policies for Glide loads. Each shared constant answers four questions: whether to
 * write the unmodified source data, whether to write the decoded resource, and whether either kind
 * may be read back from the cache. The DataSource argument says where the current data came from.
 * That lets a strategy skip re-caching data that was itself just read from a cache.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

public abstract class CacheStrategy {

    /**
     * Writes source data only when it came from REMOTE. It writes the resource for any origin
     * except the resource disk cache and memory cache, so LOCAL and DATA_DISK_CACHE loads still
     * store a resource. It reads both caches.
     */
    public static final CacheStrategy EVERYTHING = new CacheStrategy() {
        @Override
        public final boolean shouldCacheSource(DataSource dataSource) {
            return dataSource == DataSource.REMOTE;
        }

        @Override
        public final boolean readsCachedResource() {
            return true;
        }

        @Override
        public final boolean shouldCacheResource(boolean allowDataCache, DataSource dataSource, EncodeStrategy encodeStrategy) {
            return dataSource != DataSource.RESOURCE_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }

        @Override
        public final boolean readsCachedSource() {
            return true;
        }
    };

    /**
     * Turns off disk caching completely: nothing is written and nothing is read.
     */
    public static final CacheStrategy NOTHING = new CacheStrategy() {
        @Override
        public final boolean shouldCacheSource(DataSource dataSource) {
            return false;
        }

        @Override
        public final boolean readsCachedResource() {
            return false;
        }

        @Override
        public final boolean shouldCacheResource(boolean allowDataCache, DataSource dataSource, EncodeStrategy encodeStrategy) {
            return false;
        }

        @Override
        public final boolean readsCachedSource() {
            return false;
        }
    };

    /**
     * Caches source data from any origin other than the data disk cache or memory cache, so both
     * REMOTE and LOCAL qualify. Resources are never written or read.
     */
    public static final CacheStrategy SOURCE_ONLY = new CacheStrategy() {
        @Override
        public final boolean shouldCacheSource(DataSource dataSource) {
            return dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }

        @Override
        public final boolean readsCachedResource() {
            return false;
        }

        @Override
        public final boolean shouldCacheResource(boolean allowDataCache, DataSource dataSource, EncodeStrategy encodeStrategy) {
            return false;
        }

        @Override
        public final boolean readsCachedSource() {
            return true;
        }
    };

    public static final CacheStrategy ADAPTIVE;

    static {
        // Resource-only strategy; created but never stored.
        new CacheStrategy() {
            @Override
            public final boolean shouldCacheSource(DataSource dataSource) {
                return false;
            }

            @Override
            public final boolean readsCachedResource() {
                return true;
            }

            @Override
            public final boolean shouldCacheResource(boolean allowDataCache, DataSource dataSource, EncodeStrategy encodeStrategy) {
                return dataSource != DataSource.RESOURCE_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
            }

            @Override
            public final boolean readsCachedSource() {
                return false;
            }
        };
        // Source data is cached only from REMOTE. A resource is cached only when it was
        // TRANSFORMED and its data came from LOCAL, or from DATA_DISK_CACHE with allowDataCache
        // set.
        ADAPTIVE = new CacheStrategy() {
            @Override
            public final boolean shouldCacheSource(DataSource dataSource) {
                return dataSource == DataSource.REMOTE;
            }

            @Override
            public final boolean readsCachedResource() {
                return true;
            }

            @Override
            public final boolean shouldCacheResource(boolean allowDataCache, DataSource dataSource, EncodeStrategy encodeStrategy) {
                // && binds tighter than ||, so allowDataCache gates only the DATA_DISK_CACHE
                // branch. The outer parentheses apply the TRANSFORMED check to both branches.
                // Example: DATA_DISK_CACHE with the flag false gives false; LOCAL with TRANSFORMED
                // gives true whatever the flag.
                return (allowDataCache && dataSource == DataSource.DATA_DISK_CACHE || dataSource == DataSource.LOCAL)
                        && encodeStrategy == EncodeStrategy.TRANSFORMED;
            }

            @Override
            public final boolean readsCachedSource() {
                return true;
            }
        };
    }

    /**
     * Whether data just obtained from dataSource should be written to the source-data disk cache.
     */
    public abstract boolean shouldCacheSource(DataSource dataSource);

    /**
     * Whether a previously cached decoded resource may be looked up.
     */
    public abstract boolean readsCachedResource();

    /**
     * Whether the decoded resource should be written to the disk cache. allowDataCache and
     * encodeStrategy are used only by strategies that need them.
     */
    public abstract boolean shouldCacheResource(boolean allowDataCache, DataSource dataSource, EncodeStrategy encodeStrategy);

    /**
     * Whether previously cached source data may be looked up.
     */
    public abstract boolean readsCachedSource();
}
