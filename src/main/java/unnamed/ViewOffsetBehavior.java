/*
 * CoordinatorLayout behavior that lays out its child and then reapplies a top offset through a
 * helper that remembers the child's laid-out position. The helper is created lazily on the first
 * layout pass, so getOffset reports 0 before then. A nonzero pendingOffset is applied at the end
 * of a layout pass and then reset to 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public int pendingOffset;
    public ViewOffsetHelper viewOffsetHelper;

    public ViewOffsetBehavior() {
        this.pendingOffset = 0;
    }

    public final int getOffset() {
        ViewOffsetHelper helper = this.viewOffsetHelper;
        if (helper != null) {
            return helper.topOffset;
        }
        return 0;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, V v, int i) {
        layoutChild(coordinatorLayout, v, i);
        if (this.viewOffsetHelper == null) {
            this.viewOffsetHelper = new ViewOffsetHelper(v);
        }
        ViewOffsetHelper helper = this.viewOffsetHelper;
        View view = helper.view;
        // The freshly laid-out position is recorded before applyOffsets, so the offset is
        // reapplied relative to where this pass placed the view.
        helper.layoutTop = view.getTop();
        helper.layoutLeft = view.getLeft();
        this.viewOffsetHelper.applyOffsets();
        int i2 = this.pendingOffset;
        if (i2 == 0) {
            return true;
        }
        this.viewOffsetHelper.setTopOffset(i2);
        this.pendingOffset = 0;
        return true;
    }

    /**
     * Subclasses can override this to change how the child is laid out; the default hands it to
     * the coordinator layout.
     */
    public void layoutChild(CoordinatorLayout coordinatorLayout, V v, int i) {
        coordinatorLayout.CzZMYoHvXo6Z8(v, i);
    }

    public ViewOffsetBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.pendingOffset = 0;
    }
}
