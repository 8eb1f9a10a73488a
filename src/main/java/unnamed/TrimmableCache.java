/*
 * Memory cache bounded by total resource size that hands evicted resources to an Engine's recycler
 * and shrinks on memory-pressure signals.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.bumptech.glide.load.engine.Engine;

public final class TrimmableCache extends SizeBoundedCache implements ResourceMemoryCache {
    public ResourceMemoryCache.RemovalListener listener;

    public TrimmableCache(long maxSize) {
        super(maxSize);
    }

    @Override
    public void onItemRemoved(Object key, Object item) {
        CachedResource resource = (CachedResource) item;
        // While no listener is set, evicted resources are dropped without recycling; a listener
        // that is not an Engine makes the cast fail.
        ResourceMemoryCache.RemovalListener listener = this.listener;
        if (listener != null && resource != null) {
            ((Engine) listener).resourceRecycler.recycle(resource, true);
        }
    }

    @Override
    public int sizeOf(Object item) {
        CachedResource resource = (CachedResource) item;
        return resource == null ? 1 : resource.getSize();
    }

    // 40 = TRIM_MEMORY_BACKGROUND, 20 = TRIM_MEMORY_UI_HIDDEN, 15 = TRIM_MEMORY_RUNNING_CRITICAL
    @SuppressLint("InlinedApi")
    public void trimToLevel(int level) {
        // Example with maxSize 100: level 40 or more trims to 0, levels 20 to 39 or exactly 15
        // trim to 50, and other levels do nothing.
        if (level >= 40) {
            trimToSize(0);
        } else if (level >= 20 || level == 15) {
            long currentMaxSize;
            synchronized (this) {
                currentMaxSize = maxSize;
            }
            trimToSize(currentMaxSize / 2);
        }
    }
}
