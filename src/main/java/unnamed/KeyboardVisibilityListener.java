/*
 * Reports after each global layout pass whether the on-screen keyboard looks open. It compares the
 * window's visible frame with the root view's height and hands the result to the callback as a
 * Boolean.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ValueFunction $callback;
    public final View $contentView;

    public KeyboardVisibilityListener(View view, ValueFunction callback) {
        $contentView = view;
        this.$callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        View $contentView = this.$contentView;
        NullChecks.checkNotNull("$contentView", $contentView);
        ValueFunction callback = this.$callback;
        NullChecks.checkNotNull("$callback", callback);
        // While the view carries this tag, layout passes are skipped and the callback is not
        // called.
        if (NullChecks.areEqual($contentView.getTag(), "VIEW_TAG_IGNORE_CHANGES")) {
            return;
        }
        Rect rect = new Rect();
        $contentView.getWindowVisibleDisplayFrame(rect);
        int height = $contentView.getRootView().getHeight();
        // The hidden height must exceed 15% of the root height. For example, with a root of 2000
        // and a bottom of 1600, 400 > 300 gives true.
        callback.invoke(Boolean.valueOf(((double) (height - rect.bottom)) > ((double) height) * 0.15d));
    }
}
