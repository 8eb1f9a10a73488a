/*
 * Restores a view's full opacity when a transition ends, then removes itself from that
 * transition's listeners.
 */
package unnamed;

import android.view.View;

public final class AlphaResetListener extends WritableEntry {
    public final View view;

    public AlphaResetListener(View view) {
        this.view = view;
    }

    @Override
    public final void onTransitionEnd(SceneTransition transition) {
        ViewAlphaAccessor accessor = ViewAlpha.accessor;
        accessor.setAlpha(this.view, 1.0f);
        accessor.getClass();
        transition.removeListener(this);
    }
}
