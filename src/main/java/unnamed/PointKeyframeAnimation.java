/*
 * Interpolates PointF values between a keyframe's start and end, letting an optional value
 * callback override the result.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class PointKeyframeAnimation extends AbstractTypedList {
    /**
     * Single PointF reused and returned by every call, so a returned value changes on the next
     * call.
     */
    public final PointF tempPoint;

    public PointKeyframeAnimation(List list) {
        super(list);
        this.tempPoint = new PointF();
    }

    @Override
    public final Object getValue(Keyframe keyframe, float f) {
        // Same progress for x and y.
        return interpolateValues(keyframe, f, f, f);
    }

    public final PointF interpolateValues(Keyframe<PointF> keyframe, float f, float f2, float f3) {
        PointF pointF;
        PointF pointF2 = keyframe.startValue;
        if (pointF2 != null) {
            PointF pointF3 = keyframe.endValue;
            if (pointF3 != null) {
                PointF pointF4 = pointF2;
                PointF pointF5 = pointF3;
                TextAnimation<PointF> textAnimation = this.valueCallback;
                // A non-null callback result is returned as is; null falls back to the built-in
                // interpolation.
                if (textAnimation != null && (pointF = (PointF) textAnimation.evaluate(keyframe.startFrame, keyframe.endFrame, pointF4, pointF5, f, getProgress(), interpolatedProgress)) != null) {
                    return pointF;
                }
                PointF pointF6 = this.tempPoint;
                float f4 = pointF4.x;
                float scaleWithOffset = SmsRetrieverCallbacks.scaleWithOffset(pointF5.x, f4, f2, f4);
                float f5 = pointF4.y;
                // y is start + (end - start) * f3, e.g. 10 to 30 at 0.25 gives 15.
                pointF6.set(scaleWithOffset, ((pointF5.y - f5) * f3) + f5);
                return pointF6;
            }
        }
        // Reached when either end value is null.
        throw new IllegalStateException("Missing values for keyframe.");
    }
}
