/*
 * Callbacks a container view implements to take part in nested scrolling started by a descendant
 * target.
 */
package unnamed;

import android.view.View;

public interface NestedScrollParent {
    /**
     * The implementer writes into consumed how much of dx and dy it takes before the target
     * scrolls.
     */
    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

    boolean onStartNestedScroll(View child, View target, int axes, int type);

    void onStopNestedScroll(View target, int type);

    void onNestedScrollAccepted(View child, View target, int axes, int type);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);
}
