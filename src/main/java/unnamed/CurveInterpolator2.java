package unnamed;

import android.view.animation.Interpolator;

public final class CurveInterpolator2 implements Interpolator{

  public final Curve curve;

  public CurveInterpolator2(Curve curve) {
    this.curve = curve;
  }

  @Override
  public final float getInterpolation(float input) {
    // The curve's double result is narrowed to float for Interpolator.
    return (float) curve.evaluate(input);
  }

}
