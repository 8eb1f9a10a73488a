/*
 * Pairs a Context with the fixed image disk cache directory name, both held in public fields for
 * DiskCacheFactory's directory getter.
 */
package unnamed;

import android.content.Context;

public final class ImageDiskCacheFactory implements DiskCacheFactory.CacheDirectoryGetter {

    private static final String DEFAULT_DISK_CACHE_DIR = "image_manager_disk_cache";

    public final Context context;
    public final String dispatchKey;

    public ImageDiskCacheFactory(Context context) {
        this.context = context;
        this.dispatchKey = DEFAULT_DISK_CACHE_DIR;
    }
}
