/*
 * Shares one process-wide BoundedCache of string-keyed resources, built with the argument 20,
 * through INSTANCE.
 */
package unnamed;

public final class ResourceCacheHolder {
    public static final ResourceCacheHolder INSTANCE = new ResourceCacheHolder();
    public final BoundedCache<String, CachedResource> cache = new BoundedCache<>(20);
}
