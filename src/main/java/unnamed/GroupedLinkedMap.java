/*
 * Map that groups values under keys and keeps its entries in a circular doubly linked list behind
 * a sentinel head. get moves a key's entry to the front and pops its newest value, and put appends
 * new keys at the back and pushes values. removeLast takes values from the back, so keys least
 * recently used by get are drained first. Whenever the map does not keep a passed or removed key,
 * it calls offer on that key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class GroupedLinkedMap<K extends PoolItem, V> {
    public final HashMap keyToEntry = new HashMap();
    /**
     * Sentinel whose prev is the tail and whose next is the front; it is linked to itself when the
     * map is empty.
     */
    public final LinkedEntry<K, V> head = new LinkedEntry<>();

    public static final class LinkedEntry<K, V> {
        public final K key;
        public LinkedEntry<K, V> next;
        public LinkedEntry<K, V> prev;
        public ArrayList values;

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K k) {
            this.prev = this;
            this.next = this;
            this.key = k;
        }
    }

    public final V removeLast() {
        LinkedEntry<K, V> linkedEntry = this.head;
        LinkedEntry linkedEntry2 = linkedEntry.prev;
        // Walks from the tail; entries without values are unlinked and their keys released.
        while (!linkedEntry2.equals(linkedEntry)) {
            Object v = null;
            ArrayList arrayList = linkedEntry2.values;
            int size = arrayList != null ? arrayList.size() : 0;
            if (size > 0) {
                v = linkedEntry2.values.remove(size - 1);
            }
            if (v != null) {
                return (V) v;
            }
            LinkedEntry linkedEntry3 = linkedEntry2.prev;
            linkedEntry3.next = linkedEntry2.next;
            linkedEntry2.next.prev = linkedEntry3;
            this.keyToEntry.remove(linkedEntry2.key);
            ((PoolItem) linkedEntry2.key).offer();
            // An unlinked entry keeps its own prev link, so this still leads to the next entry
            // toward the head.
            linkedEntry2 = linkedEntry2.prev;
        }
        return null;
    }

    public final void put(K k, V v) {
        LinkedEntry<K, V> linkedEntry = (LinkedEntry) this.keyToEntry.get(k);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry<>(k);
            // New entries are appended at the tail.
            LinkedEntry<K, V> linkedEntry2 = linkedEntry.prev;
            linkedEntry2.next = linkedEntry.next;
            linkedEntry.next.prev = linkedEntry2;
            LinkedEntry<K, V> linkedEntry3 = this.head;
            linkedEntry.prev = linkedEntry3.prev;
            linkedEntry.next = linkedEntry3;
            linkedEntry3.prev = linkedEntry;
            linkedEntry.prev.next = linkedEntry;
            this.keyToEntry.put(k, linkedEntry);
        } else {
            // The existing entry already holds an equal key, so the passed key is not stored and
            // is offered.
            k.offer();
        }
        if (linkedEntry.values == null) {
            linkedEntry.values = new ArrayList();
        }
        linkedEntry.values.add(v);
    }

    /**
     * A missing key still gets an empty entry at the front, which stays there until removeLast
     * unlinks it.
     */
    public final V get(K k) {
        LinkedEntry<K, V> linkedEntry = this.head;
        LinkedEntry<K, V> linkedEntry2 = (LinkedEntry) this.keyToEntry.get(k);
        if (linkedEntry2 == null) {
            linkedEntry2 = new LinkedEntry<>(k);
            this.keyToEntry.put(k, linkedEntry2);
        } else {
            k.offer();
        }
        // Moves the entry right after the head.
        LinkedEntry linkedEntry3 = linkedEntry2.prev;
        linkedEntry3.next = linkedEntry2.next;
        linkedEntry2.next.prev = linkedEntry3;
        // Sets prev to the head and next to the old front; the next two lines point those
        // neighbours back at the entry.
        linkedEntry2.next = (linkedEntry2.prev = linkedEntry).next;
        linkedEntry2.next.prev = linkedEntry2;
        linkedEntry2.prev.next = linkedEntry2;
        ArrayList arrayList = linkedEntry2.values;
        if ((arrayList != null ? arrayList.size() : 0) > 0) {
            ArrayList arrayList2 = linkedEntry2.values;
            return (V) arrayList2.remove(arrayList2.size() - 1);
        }
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean z = false;
        for (LinkedEntry linkedEntry = this.head.next; !linkedEntry.equals(this.head); linkedEntry = linkedEntry.next) {
            z = true;
            sb.append('{');
            sb.append(linkedEntry.key);
            sb.append(':');
            ArrayList arrayList = linkedEntry.values;
            sb.append(arrayList != null ? arrayList.size() : 0);
            sb.append("}, ");
        }
        if (z) {
            // Drops the trailing comma and space, giving output such as GroupedLinkedMap( {a:2},
            // {b:0} ).
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(" )");
        return sb.toString();
    }
}
