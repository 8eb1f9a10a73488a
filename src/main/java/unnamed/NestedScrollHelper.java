/*
 * Static helpers that forward each nested-scrolling event unchanged to the given ViewParent's
 * matching callback, returning the parent's answer where the callback returns a boolean. Under the
 * Android nested-scrolling contract, a scroll runs startNestedScroll, then acceptNestedScroll if
 * accepted, then pre-scroll and scroll or fling calls, and ends with stopNestedScroll.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class NestedScrollHelper {
    public static void stopNestedScroll(ViewParent viewParent, View view) {
        viewParent.onStopNestedScroll(view);
    }

    /**
     * The int array is the consumed output: the parent writes the x and y distance it consumed
     * into it.
     */
    public static void nestedPreScroll(ViewParent viewParent, View view, int i, int i2, int[] iArr) {
        viewParent.onNestedPreScroll(view, i, i2, iArr);
    }

    public static boolean nestedPreFling(ViewParent viewParent, View view, float f, float f2) {
        return viewParent.onNestedPreFling(view, f, f2);
    }

    public static void nestedScroll(ViewParent viewParent, View view, int i, int i2, int i3, int i4) {
        viewParent.onNestedScroll(view, i, i2, i3, i4);
    }

    /**
     * The boolean says whether the child consumed the fling; the parent's return says whether it
     * consumed it.
     */
    public static boolean nestedFling(ViewParent viewParent, View view, float f, float f2, boolean z) {
        return viewParent.onNestedFling(view, f, f2, z);
    }

    public static void acceptNestedScroll(ViewParent viewParent, View view, View view2, int i) {
        viewParent.onNestedScrollAccepted(view, view2, i);
    }

    /**
     * A false result means the parent declines this nested scroll, and no further callbacks go to
     * it.
     */
    public static boolean startNestedScroll(ViewParent viewParent, View view, View view2, int i) {
        return viewParent.onStartNestedScroll(view, view2, i);
    }
}
