/*
 * Sorts KeyedItems.Item values by their string keys in natural String order.
 */
package unnamed;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
	@Override
	public final int compare(Object first, Object second) {
		KeyedItems.Item firstItem = (KeyedItems.Item)first;
		KeyedItems.Item secondItem = (KeyedItems.Item)second;
		String firstKey = firstItem.getKey();
		String secondKey = secondItem.getKey();
		// For example, key "a" sorts before "b". A null item or key throws NullPointerException.
		return firstKey.compareTo(secondKey);
	}
}
