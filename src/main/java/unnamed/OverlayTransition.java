/*
 * Keeps a view in the scene root's overlay while a transition runs. The view is added on start and
 * removed on cancel or end; on end, the saved-overlay tag on the tag view is also cleared and the
 * listener hands itself to the finished transition.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import ru.avapeter.selfservice.R;

public final class OverlayTransition extends WritableEntry {
    public final CancelableTransition transition;
    public final ViewGroup sceneRoot;
    public final View overlayTagView;
    public final View overlayView;

    public OverlayTransition(CancelableTransition transition, ViewGroup viewGroup, View view, View view2) {
        super();
        this.overlayTagView = view2;
        this.overlayView = view;
        this.transition = transition;
        this.sceneRoot = viewGroup;
    }

    @Override
    public final void onTransitionEnd(QtOmu8eQto7WWQkYr transition) {
        this.overlayTagView.setTag(R.id.save_overlay_view, null);
        this.sceneRoot.getOverlay().remove(this.overlayView);
        transition.V2yqa6wwhpgk(this);
    }

    @Override
    public final void onTransitionCancel() {
        this.sceneRoot.getOverlay().remove(this.overlayView);
    }

    @Override
    public final void onTransitionStart() {
        View view = this.overlayView;
        // If the view is already attached to a parent, the transition is cancelled instead of
        // adding the view to the overlay.
        if (view.getParent() == null) {
            this.sceneRoot.getOverlay().add(view);
        } else {
            this.transition.cancel();
        }
    }
}
