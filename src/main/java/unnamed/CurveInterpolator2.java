/*
 * Adapts a ConstraintLayout Easing curve to Android's Interpolator interface, narrowing the
 * curve's double result to float on each call.
 */
package unnamed;

import android.view.animation.Interpolator;

import androidx.constraintlayout.core.motion.utils.Easing;

public final class CurveInterpolator2 implements Interpolator{

  public final Easing curve;

  public CurveInterpolator2(Easing curve) {
    this.curve = curve;
  }

  @Override
  public final float getInterpolation(float input) {
    return (float) curve.get(input);
  }

}
