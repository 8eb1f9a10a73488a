/*
 * Looks up EmptyMarker2 entries by owner and view type; EMPTY wraps an immutable empty map, so its
 * lookups always return null.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ResultCache {

  public static final ResultCache EMPTY = new ResultCache(0);

  public static volatile ResultCache instance;

  public final Map<CacheKey, EmptyMarker2> entries;

  // Creates a cache backed by an immutable empty map.
  public ResultCache(int unused) {
    entries = Collections.emptyMap();
  }

  public ResultCache() {
    entries = new HashMap<>();
  }

  public final EmptyMarker2 getEntry(CacheOwner id, int viewType) {
    // A new key is built per call, so a hit needs CacheKey to compare by value.
    final CacheKey key = new CacheKey(viewType, id);
    return entries.get(key);
  }
}
