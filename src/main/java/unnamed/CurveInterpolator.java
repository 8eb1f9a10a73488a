/*
 * Adapts a ConstraintLayout Easing curve to an Android Interpolator: it feeds the fraction to the
 * curve and narrows the double result to float.
 */
package unnamed;

import android.view.animation.Interpolator;

import androidx.constraintlayout.core.motion.utils.Easing;

public final class CurveInterpolator implements Interpolator {
    public final Easing curve;

    public CurveInterpolator(Easing curve) {
        this.curve = curve;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        return (float) this.curve.get(f);
    }
}
