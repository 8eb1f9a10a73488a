/*
 * Holds a view weakly and passes duration, alpha, translation, listener and cancel calls to its
 * ViewPropertyAnimator. Each call does nothing once the view has been collected.
 * AnimatorUpdateHelper separately sets an update listener on a given animator.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.lang.ref.WeakReference;

public final class ViewMetadata {
    /**
     * The weak reference lets the view be collected while this object is still alive.
     */
    public final WeakReference<View> viewRef;

    public static final class AnimatorUpdateHelper {
        public static ViewPropertyAnimator setUpdateListener(ViewPropertyAnimator animator, ValueAnimator.AnimatorUpdateListener listener) {
            return animator.setUpdateListener(listener);
        }
    }

    public ViewMetadata(View view) {
        viewRef = new WeakReference<>(view);
    }

    public final void setDuration2(long duration) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
    }

    public final void cancelAnimation() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setListener2(ViewAnimatorListener listener) {
        View view = viewRef.get();
        if (view != null) {
            if (listener != null) {
                // The listener is wrapped together with the view; a null listener clears whatever
                // listener the animator held.
                view.animate().setListener(new ViewAnimatorListenerAdapter(listener, view));
            } else {
                view.animate().setListener(null);
            }
        }
    }

    public final void setAlpha(float alpha) {
        View view = viewRef.get();
        if (view != null) {
            // ViewPropertyAnimator starts on the next frame, so alpha, translation and duration
            // set in the same pass run as one animation.
            view.animate().alpha(alpha);
        }
    }

    public final void setTranslationY(float translationY) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().translationY(translationY);
        }
    }
}
