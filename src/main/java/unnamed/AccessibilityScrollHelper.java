/*
 * Static pass-throughs that read and write the maximum horizontal and vertical scroll offsets of
 * an AccessibilityRecord. Each method forwards straight to the record's matching getter or setter
 * and keeps no state.
 */
package unnamed;

import android.view.accessibility.AccessibilityRecord;

public final class AccessibilityScrollHelper {
    public static int getMaxScrollY(AccessibilityRecord accessibilityRecord) {
        return accessibilityRecord.getMaxScrollY();
    }

    public static int getMaxScrollX(AccessibilityRecord accessibilityRecord) {
        return accessibilityRecord.getMaxScrollX();
    }

    public static void setMaxScrollX(AccessibilityRecord accessibilityRecord, int i) {
        accessibilityRecord.setMaxScrollX(i);
    }

    public static void setMaxScrollY(AccessibilityRecord accessibilityRecord, int i) {
        accessibilityRecord.setMaxScrollY(i);
    }
}
