/*
 * Animator update listener tied to a single button, kept as a plain View. The height change itself
 * is handled by AppointmentHelpers.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public final class ViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ViewAnimationListener(AppCompatButton view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Forwards each frame's animator, with the view held here, to
        // AppointmentHelpers.applyAnimatedHeight.
        AppointmentHelpers.applyAnimatedHeight(this.view, valueAnimator);
    }
}
