/*
 * Orders IndexedItems by ascending index; both arguments are cast, so other types throw
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class IndexComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object other) {
        IndexedItems.IndexedItem a = (IndexedItems.IndexedItem) obj;
        IndexedItems.IndexedItem b = (IndexedItems.IndexedItem) other;
        return Integer.compare(a.index, b.index);
    }
}
