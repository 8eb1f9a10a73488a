/*
 * Handles animation callbacks for a popup view. On start the view becomes visible and its parent
 * view, if there is one, is asked to reapply insets. On end the view is left fully opaque, and the
 * holder's animator listener and animator reference are both cleared.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewFadeListener extends DashboardStoriesModule {
    public final PopupHolder holder;

    public ViewFadeListener(PopupHolder popupHolder) {
        this.holder = popupHolder;
    }

    @Override // unnamed.DashboardStoriesModule
    public final void onAnimationEnd() {
        PopupHolder popupHolder = this.holder;
        popupHolder.view.setAlpha(1.0f);
        popupHolder.animator.setListener(null);
        popupHolder.animator = null;
    }

    @Override // unnamed.DashboardStoriesModule
    public final void onAnimationStart() {
        PopupHolder popupHolder = this.holder;
        // 0 is View.VISIBLE.
        popupHolder.view.setVisibility(0);
        if (popupHolder.view.getParent() instanceof View) {
            View parent = (View) popupHolder.view.getParent();
            WeakHashMap<View, ViewPropertyAnimation> tags = ViewTags.tags;
            ViewTags.InsetsImpl.requestApplyInsets(parent);
        }
    }
}
