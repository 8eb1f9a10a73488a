/*
 * An interpolator that maps a fraction through a table of evenly spaced samples and blends the two
 * samples around the input. Inputs at or outside the 0 to 1 range clamp to 0 or 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {
    public final float step;
    public final float[] values;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        // Width of one segment between samples. For example, five values give a step of 0.25.
        this.step = 1.0f / (float) (values.length - 1);
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        if (f >= 1.0f) {
            return 1.0f;
        }
        if (f <= 0.0f) {
            return 0.0f;
        }
        float[] fArr = this.values;
        // Segment index, capped at length minus 2 so that index plus 1 stays in range. With five
        // values and f=0.6 the index is 2, and the local position is (0.6-0.5)/0.25=0.4.
        int min = Math.min((int) (((float) (fArr.length - 1)) * f), fArr.length - 2);
        float f2 = this.step;
        float f3 = fArr[min];
        return SmsRetrieverCallbacks.scaleWithOffset(fArr[min + 1], f3, (f - (((float) min) * f2)) / f2, f3);
    }
}
