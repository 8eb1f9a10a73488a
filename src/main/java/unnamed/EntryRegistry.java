/*
 * Holds one static, unsynchronized HashSet shared across the whole process.
 */
package unnamed;

import java.util.HashSet;

public final class EntryRegistry {
   public static final HashSet entries = new HashSet();
}
