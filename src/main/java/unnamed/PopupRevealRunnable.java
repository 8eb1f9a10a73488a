/*
 * Shows the holder's popup window at the top of its content view and makes the content visible,
 * either at once or through a fade-in. Any earlier animator is cancelled first. A new fade
 * animator is stored in the holder, and its end callback clears it, so the field tracks only a
 * running fade.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

public final class PopupRevealRunnable implements Runnable {
    public final PopupHolder holder;

    public PopupRevealRunnable(PopupHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        PopupHolder popupHolder = this.holder;
        // TOP combined with FILL_HORIZONTAL and zero offsets places the popup at the top edge,
        // spanning the width.
        popupHolder.popupWindow.showAtLocation(popupHolder.contentView, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        ViewMetadata animator = popupHolder.animator;
        // Stops a fade left over from an earlier run, so two animators do not both drive the
        // alpha.
        if (animator != null) {
            animator.cancel();
        }
        // Fade the content in only when animation is enabled and the parent is already laid out
        if (popupHolder.animate && popupHolder.parent != null
                && PD48hfxFQ0D1pWHweV.ukfGzx9lCcDpeLXLSL4XaRWp.KrrcSMReOtn2xhK0dNZvdMKPVMS(popupHolder.parent)) {
            // The view starts fully transparent so the animation to 1.0 can be seen, and it is
            // made visible only in onAnimationStart.
            popupHolder.contentView.setAlpha(0.0f);
            ViewMetadata fadeAnimator = PD48hfxFQ0D1pWHweV.iWxGtQnFK3Ejj4XQu0(popupHolder.contentView);
            fadeAnimator.alpha(1.0f);
            popupHolder.animator = fadeAnimator;
            fadeAnimator.setListener(new ViewAnimationListener() {
                @Override
                public final void onAnimationEnd() {
                    PopupRevealRunnable runnable = PopupRevealRunnable.this;
                    runnable.holder.contentView.setAlpha(1.0f);
                    PopupHolder owner = runnable.holder;
                    // Removing the listener and clearing the field stops the holder from pointing
                    // at a finished animator.
                    owner.animator.setListener(null);
                    owner.animator = null;
                }

                @Override
                public final void onAnimationStart() {
                    PopupRevealRunnable.this.holder.contentView.setVisibility(View.VISIBLE);
                }
            });
            return;
        }
        // With no fade, the content is shown at full opacity straight away.
        popupHolder.contentView.setAlpha(1.0f);
        popupHolder.contentView.setVisibility(View.VISIBLE);
    }
}
