/*
 * Presents a BackingMap as a set of key/value entries, so set operations read and write that map
 * directly. An entry is a member when the map's value for its key equals the entry's value; add
 * and remove run that test first, then put or remove through the map. Iteration uses an
 * EntryIterator over the same map, and size and clear go straight to it.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends AbstractSet {
   public EntrySetView(BackingMap map) {
      this.map = map;
   }

   @Override
   public final boolean add(Object object) {
      Map.Entry entry = (Map.Entry)object;
      if (!this.contains(entry)) {
         // Keys must be Comparable; any other key throws ClassCastException here.
         Comparable key = (Comparable)entry.getKey();
         Object value = entry.getValue();
         this.map.put(key, value);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void clear() {
      this.map.clear();
   }

   @Override
   public final boolean contains(Object object) {
      Map.Entry entry = (Map.Entry)object;
      object = entry.getKey();
      Object current = this.map.get(object);
      object = entry.getValue();
      boolean result = true;
      // Identity is checked first, so a null entry value matches whenever map.get returns null;
      // otherwise equals decides. With map {a=1}, entry a=1 is contained and a=2 is not.
      if (current != object) {
         if (current != null) {
            result = current.equals(object);
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final Iterator iterator() {
      return new EntryIterator(this.map);
   }

   @Override
   public final boolean remove(Object object) {
      Map.Entry entry = (Map.Entry)object;
      // Removes only when key and value both match, so entry a=2 leaves a=1 in place and returns
      // false.
      if (this.contains(entry)) {
         this.map.remove(entry.getKey());
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int size() {
      return this.map.size();
   }

   public final BackingMap map;
}
