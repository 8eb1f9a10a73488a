/*
 * Forwards each ValueAnimator frame to AppointmentHelpers.applyAnimatedHeight for the FrameLayout
 * given at construction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

public final class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  public ViewUpdateListener(FrameLayout view) {
    this.view = view;
  }

  @Override public final void onAnimationUpdate(ValueAnimator animation) {
    AppointmentHelpers.applyAnimatedHeight(view, animation);
  }

  public final View view;

}
