/*
 * Maps Priority values to the integers 0, 1 and 2 and back, using a HashMap in one direction and a
 * SparseArray built from it in the other.
 */
package unnamed;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

public final class PriorityMapping {
    public static final SparseArray<Priority> iWxGtQnFK3Ejj4XQu0 = new SparseArray<>();
    public static final HashMap<Priority, Integer> X3Yl47W6qeLqh;

    static {
        HashMap<Priority, Integer> hashMap = new HashMap<>();
        X3Yl47W6qeLqh = hashMap;
        hashMap.put(Priority.DEFAULT, 0);
        hashMap.put(Priority.VERY_LOW, 1);
        hashMap.put(Priority.HIGHEST, 2);
        // The reverse table is filled from the forward map, so both directions stay consistent.
        // For example, 2 maps back to HIGHEST.
        for (Priority next : hashMap.keySet()) {
            iWxGtQnFK3Ejj4XQu0.append(hashMap.get(next).intValue(), next);
        }
    }

    public static Priority X3Yl47W6qeLqh(int i) {
        Priority priority = iWxGtQnFK3Ejj4XQu0.get(i);
        if (priority != null) {
            return priority;
        }
        // Any integer without an entry, such as 5, throws here.
        throw new IllegalArgumentException("Unknown Priority for value " + i);
    }

    public static int iWxGtQnFK3Ejj4XQu0(Priority priority) {
        Integer num = X3Yl47W6qeLqh.get(priority);
        if (num != null) {
            return num.intValue();
        }
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
}
