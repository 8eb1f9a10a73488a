/*
 * Builds a space-separated "name/version" label from a set captured at construction. It is
 * extended with whatever entries the listener registry holds when packageName is called.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class PairSetKey implements NameProvider {

    public final String description;

    public final ListenerRegistry registry;

    public PairSetKey(Set<VersionEntry> set, ListenerRegistry listenerRegistry) {
        this.description = join(set);
        this.registry = listenerRegistry;
    }

    @Override // unnamed.NameProvider
    public final String packageName() {
        String str;
        ListenerRegistry listenerRegistry = this.registry;
        Set set;
        synchronized (listenerRegistry.entries) {
            set = Collections.unmodifiableSet(listenerRegistry.entries);
        }
        // The emptiness check avoids a trailing space: with description "a/1" and no registry
        // entries the result is "a/1", and with one entry b/2 it is "a/1 b/2".
        if (set.isEmpty()) {
            str = this.description;
        } else {
            str = this.description + " " + join(listenerRegistry.getEntries());
        }
        return str;
    }

    // Joins each entry as "name/version", separated by spaces.
    public static String join(Set<VersionEntry> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<VersionEntry> it = set.iterator();
        while (it.hasNext()) {
            VersionEntry next = it.next();
            sb.append(next.getName());
            sb.append('/');
            sb.append(next.getVersion());
            // The separator goes only between entries, so an empty set yields an empty string.
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
