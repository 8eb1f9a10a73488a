package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Applies the system window top inset as bottom spacing on the held view, then passes the insets
 * on unchanged.
 */
public final class InsetsPaddingListener2 implements View.OnApplyWindowInsetsListener {
    public final View view;

    public InsetsPaddingListener2(View view) {
        this.view = view;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // The held view gets the spacing; the view passed in is only checked.
        View view2 = this.view;
        NullChecks.checkNotNullParameter("$this_applyPatch", view2);
        NullChecks.checkNotNullParameter("<anonymous parameter 0>", view);
        NullChecks.checkNotNullParameter("insets", windowInsets);
        int systemWindowInsetTop = windowInsets.getSystemWindowInsetTop();
        // The mask 7 keeps the defaults for the first three values and sets only the fourth one
        ViewExtensionsKt.applySpacingDefaults(view2, 0, 0, 0, (int) (XiaomiInsetsHelper.bottomInset = systemWindowInsetTop), 7);
        // Insets are returned unconsumed, so later listeners still receive them.
        return windowInsets;
    }
}
