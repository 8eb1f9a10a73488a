/*
 * Transition listener that, on end, hides one view and makes a list of views visible.
 */
package unnamed;

import android.view.View;

import androidx.transition.Transition;

import java.util.ArrayList;

public final class VisibilityRestoreListener implements Transition.TransitionListener {
    public final View view;
    public final ArrayList views;

    public VisibilityRestoreListener(View view, ArrayList list) {
        this.view = view;
        this.views = list;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // Removed first so the end handling runs only once for this transition.
        transition.removeListener(this);
        // 8 is View.GONE for the single view, and each listed view gets 0, View.VISIBLE.
        this.view.setVisibility(8);
        // Every element must be a View or the cast throws ClassCastException.
        int n = this.views.size();
        for (int i = 0; i < n; ++i) {
            ((View)this.views.get(i)).setVisibility(0);
        }
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        // Calls removeListener and then addListener with this listener, in that order.
        transition.removeListener(this);
        transition.addListener(this);
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }
}
