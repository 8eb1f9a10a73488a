/*
 * Set of non-null objects that uses open addressing with linear probing in a power-of-two table,
 * where mask is capacity minus one. add, the growth step and backShiftRemove all derive an
 * element's home slot with the same multiply-and-xor hash. The table grows once size reaches
 * threshold, which is three quarters of capacity.
 */
package unnamed;

public final class ObjectHashSet<T> {
  public T[] table;
  public int size;
  public int mask;
  public int threshold;

  // Clears the slot at index and shifts following entries of the probe chain back into it.
  public final void backShiftRemove(int index, int mask, Object[] table) {
    // Callers must pass this.table and this.mask, with index pointing at an occupied slot; size
    // drops before the shifting starts.
    --size;

    while(true) {
      int next = index + 1;
      while(true) {
        next &= mask;
        Object entry = table[next];
        if (entry == null) {
          table[index] = null;
          return;
        }

        // golden-ratio hash spreading
        int hash = entry.hashCode() * -1640531527;
        // This must match the hash in add; otherwise entries would be moved to slots that lookups
        // never probe.
        int slot = (hash ^ hash >>> 16) & mask;
        // The entry at next may fill the gap only if its home slot does not lie cyclically within
        // (index, next]. For example, with index 3, next 5 and home slot 4, the entry stays put
        // and probing continues; with home slot 2, it moves to 3 and the gap moves to 5.
        if (index <= next ? index >= slot || slot > next : index >= slot && slot > next) {
          table[index] = entry;
          index = next;
          break;
        }

        next++;
      }
    }
  }

  public final void add(Object element) {
    T[] table = this.table;
    int mask = this.mask;
    // A null element throws NullPointerException here; an element that is already present is found
    // along its probe chain and left unchanged.
    int hash = element.hashCode() * -1640531527;
    int index = (hash ^ hash >>> 16) & mask;
    T existing = table[index];

    insert: {
      if (existing != null) {
        if (existing.equals(element)) {
          return;
        }

        Object probe;
        do {
          index++;
          index &= mask;
          probe = table[index];
          if (probe == null) {
            break insert;
          }
        } while(!probe.equals(element));

        return;
      }
    }

    table[index] = (T) element;
    int newSize = size + 1;
    size = newSize;
    // With the default 16 slots, the twelfth distinct element triggers growth to 32 slots with
    // threshold 24.
    if (newSize >= threshold) {
      T[] oldTable = this.table;
      int oldIndex = oldTable.length;
      int newCapacity = oldIndex << 1;
      int newMask = newCapacity - 1;
      Object[] newTable = new Object[newCapacity];

      while(true) {
        // The old table is scanned downward and exactly size entries are reinserted; this relies
        // on size matching the number of occupied slots.
        int remaining = newSize - 1;
        if (newSize == 0) {
          break;
        }

        Object moved;
        do {
          oldIndex--;
          moved = oldTable[oldIndex];
        } while(moved == null);

        int movedHash = moved.hashCode() * -1640531527;
        int slot = (movedHash ^ movedHash >>> 16) & newMask;
        if (newTable[slot] != null) {
          do {
            slot++;
            slot &= newMask;
          } while(newTable[slot] != null);
        }

        newTable[slot] = oldTable[oldIndex];
        newSize = remaining;
      }

      this.mask = newMask;
      this.threshold = (int)(newCapacity * 0.75F);
      this.table = (T[]) newTable;
    }
  }

  public ObjectHashSet() {
    // 32 minus the 28 leading zeros of 15 gives 4, so capacity is 16, mask is 15 and threshold is
    // 12.
    int capacity = 1 << 32 - Integer.numberOfLeadingZeros(15);
    this.mask = capacity - 1;
    this.threshold = (int)(capacity * 0.75F);
    this.table = (T[])(new Object[capacity]);
  }
}
