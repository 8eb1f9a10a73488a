package unnamed;

import android.view.animation.Interpolator;

public final class CurveInterpolator implements Interpolator {
    public final Curve curve;

    public CurveInterpolator(Curve curve) {
        this.curve = curve;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        // f is passed through unclamped, and the curve's value is narrowed to float.
        return (float) this.curve.valueAt(f);
    }
}
