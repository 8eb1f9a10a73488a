/*
 * Listens for window insets and copies the top system-window inset into the bottom margin of a
 * captured view. It also stores that value in XiaomiInsetsHelper.bottomInset. The insets are
 * returned unchanged.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsPaddingListener2 implements View.OnApplyWindowInsetsListener {
    public final View view;

    public InsetsPaddingListener2(View view) {
        this.view = view;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        View view2 = this.view;
        Intrinsics.checkNotNullParameter(view2, "$this_applyPatch");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(windowInsets, "insets");
        int systemWindowInsetTop = windowInsets.getSystemWindowInsetTop();
        // The current start, end and top margins are kept; only the bottom margin is set
        android.view.ViewGroup.MarginLayoutParams lp = ViewUtils2.INSTANCE.getMarginLayoutParams(view2);
        // The top inset feeds both the static field and the margin. For example, a top inset of 72
        // px gives a 72 px bottom margin.
        ViewUtils2.INSTANCE.setMarginsRelative(view2, lp.getMarginStart(), lp.getMarginEnd(), lp.topMargin, (int) (XiaomiInsetsHelper.bottomInset = systemWindowInsetTop));
        return windowInsets;
    }
}
