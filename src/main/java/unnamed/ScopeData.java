/*
 * Holds scope state: a key/value map, a list, and first and last attachment slots, plus a static
 * table that maps primitive type names to their wrapper classes. Writes through put and pruning
 * through clearNonSentryEntries both lock this object, so they never interleave.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import io.sentry.Attachment;

import org.jetbrains.annotations.ApiStatus;

public final class ScopeData {
    public static final HashMap PRIMITIVE_TO_WRAPPER;

    static {
        // The table is assigned to the static field before it is filled, but class initialization
        // completes every put before any other code can read it.
        HashMap hashMap = new HashMap();
        PRIMITIVE_TO_WRAPPER = hashMap;
        hashMap.put("boolean", Boolean.class);
        PRIMITIVE_TO_WRAPPER.put("char", Character.class);
        PRIMITIVE_TO_WRAPPER.put("byte", Byte.class);
        PRIMITIVE_TO_WRAPPER.put("short", Short.class);
        PRIMITIVE_TO_WRAPPER.put("int", Integer.class);
        PRIMITIVE_TO_WRAPPER.put("long", Long.class);
        PRIMITIVE_TO_WRAPPER.put("float", Float.class);
        PRIMITIVE_TO_WRAPPER.put("double", Double.class);
    }

    /**
     * Keys are cast to String when pruning, so every key stored here must be a String or null.
     */
    public final HashMap values = new HashMap();
    public final ArrayList items = new ArrayList();
    public Attachment first = null;
    public Attachment last = null;

    public final synchronized void put(String key, Object value) {
        this.values.put(key, value);
    }

    // Keeps only the entries whose key starts with "sentry:".
    @ApiStatus.Internal
    public final synchronized void clearNonSentryEntries() {
        Iterator iterator = this.values.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Null keys are removed along with unprefixed keys such as "user". Removing through
            // the iterator avoids ConcurrentModificationException during the loop.
            if (entry.getKey() != null && ((String) entry.getKey()).startsWith("sentry:"))
                continue;
            iterator.remove();
        }
    }
}
