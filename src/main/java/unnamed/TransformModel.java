/*
 * Holds nine optional animatable values for a transform as immutable fields. It is a
 * ContentFactory, but toContent returns null for every input, so it produces no layer content
 * itself. The no-argument form leaves every value null.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.S0pL2XZBZA4;

public final class TransformModel implements ContentFactory {

    public final KeyframesAnimatableValue keyframesValue;

    public final KeyframeSource<PointF, PointF> pointValue;

    public final AnimatableScalarValue scalarValue;

    public final FloatKeyframeValue firstFloatValue;

    public final IntegerAnimator integerAnimator;

    public final FloatKeyframeValue secondFloatValue;

    public final FloatKeyframeValue thirdFloatValue;

    public final FloatKeyframeValue fourthFloatValue;

    public final FloatKeyframeValue fifthFloatValue;

    /**
     * Sets all nine values to null.
     */
    public TransformModel() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Stores each argument as given, with no null checks, so any subset of the values may be
     * absent.
     */
    public TransformModel(KeyframesAnimatableValue keyframesValue, KeyframeSource<PointF, PointF> pointValue, AnimatableScalarValue scalarValue, FloatKeyframeValue firstFloatValue, IntegerAnimator integerAnimator, FloatKeyframeValue secondFloatValue, FloatKeyframeValue thirdFloatValue, FloatKeyframeValue fourthFloatValue, FloatKeyframeValue fifthFloatValue) {
        this.keyframesValue = keyframesValue;
        this.pointValue = pointValue;
        this.scalarValue = scalarValue;
        this.firstFloatValue = firstFloatValue;
        this.integerAnimator = integerAnimator;
        this.secondFloatValue = secondFloatValue;
        this.thirdFloatValue = thirdFloatValue;
        this.fourthFloatValue = fourthFloatValue;
        this.fifthFloatValue = fifthFloatValue;
    }

    /**
     * Ignores both the drawable and the layer and always returns null, so callers must handle a
     * null content result.
     */
    @Override
    public final LayerContent toContent(LottieDrawable lottieDrawable, S0pL2XZBZA4 layer) {
        return null;
    }
}
