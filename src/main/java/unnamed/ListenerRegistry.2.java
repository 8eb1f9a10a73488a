/*
 * Holds a shared set of listeners guarded by its own lock.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ListenerRegistry {
    public static volatile ListenerRegistry instance;
    public final HashSet listeners = new HashSet<>();

    public final Set<RegisteredListener> getListeners() {
        // Returns a read-only view backed by the live set, not a copy; the lock covers only
        // creating the view.
        synchronized (listeners) {
            return Collections.unmodifiableSet(listeners);
        }
    }
}
