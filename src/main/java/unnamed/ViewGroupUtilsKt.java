/*
 * Static helpers that call ViewGroup's transition-group and nested-scroll-axes methods directly,
 * with no API-level checks; a null group throws NullPointerException.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewGroupUtilsKt {

    public static void setTransitionGroupCompat(ViewGroup group, boolean enable) {
        group.setTransitionGroup(enable);
    }

    public static boolean isTransitionGroupCompat(ViewGroup group) {
        return group.isTransitionGroup();
    }

    public static int getNestedScrollAxesCompat(ViewGroup group) {
        return group.getNestedScrollAxes();
    }
}
