/*
 * Caches child nodes by integer key, creating and storing one on the first request so later calls
 * with the same key return the same instance.
 */
package unnamed;

import java.util.HashSet;

public final class ChildCacheNode extends InitializableBase {

    public ChildMap childCache;
    public Long lastAccessed;
    public Long lastUpdated;

    public HashSet visited;

    public String rootId;

    public ChildCacheNode(LogForwarder context) {
        super(context);
    }

    @Override
    public final void onInitialize() {
    }

    public final ChildNode getChild(final Integer n) {
        if (this.childCache.containsKey(n)) {
            return (ChildNode) this.childCache.getOrDefault(n, null);
        }
        // New children share this node's rootId; childCache must be set before getChild runs.
        final ChildNode item = new ChildNode(this, this.rootId);
        this.childCache.put(n, item);
        return item;
    }
}
