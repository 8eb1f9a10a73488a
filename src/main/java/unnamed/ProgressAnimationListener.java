/*
 * Forwards each animated float to a ProgressDrawable, which updates the shared DrawState, applies
 * the progress and then requests a redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressDrawable drawable;
    public final ProgressDrawable.DrawState state;

    public ProgressAnimationListener(ProgressDrawable progressDrawable, ProgressDrawable.DrawState drawState) {
        this.drawable = progressDrawable;
        this.state = drawState;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, or this cast throws ClassCastException.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ProgressDrawable progressDrawable = this.drawable;
        // Calling getClass() only forces a null check on the drawable.
        progressDrawable.getClass();
        ProgressDrawable.DrawState drawState = this.state;
        // The state is updated before applyProgress receives it, and invalidateSelf runs last so
        // the next draw reflects both steps.
        ProgressDrawable.updateState(floatValue, drawState);
        progressDrawable.applyProgress(floatValue, drawState, false);
        progressDrawable.invalidateSelf();
    }
}
