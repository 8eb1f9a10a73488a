/*
 * Keyframe animation with an empty keyframe list that yields one fixed value through a value
 * callback: getValue passes the constant as both start and end value and the current progress for
 * the last three arguments, so the callback alone shapes the output. The keyframe-specific
 * getValue ignores its arguments and defers to the same path. End progress is fixed at 1, and
 * listeners are notified only while a callback is set.
 */
package unnamed;

import java.util.Collections;

public final class ConstantKeyframe<K, A> extends BaseKeyframeAnimation<K, A> {
    public final A constantValue;

    public ConstantKeyframe(ResultHolder6<A> resultHolder6, A value) {
        super(Collections.emptyList());
        setValueCallback(resultHolder6);
        this.constantValue = value;
    }

    @Override
    public final void setProgress(float f) {
        this.progress = f;
    }

    @Override
    public final A getValue(Keyframe<K> keyframe, float f) {
        return getValue();
    }

    @Override
    public final A getValue() {
        ResultHolder6<A> resultHolder6 = this.valueCallback;
        A value = this.constantValue;
        float f = this.progress;
        return resultHolder6.evaluate(0.0f, 0.0f, value, value, f, f, f);
    }

    @Override
    public final float getEndProgress() {
        return 1.0f;
    }

    @Override
    public final void notifyListeners() {
        if (this.valueCallback != null) {
            super.notifyListeners();
        }
    }
}
