/*
 * Holds a list of point keyframes and builds an animation from it. A static first keyframe gives a
 * PointKeyframeAnimation, and any other gives a PathKeyframeAnimation.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

public final class KeyframesAnimatableValue implements KeyframeSource<PointF, PointF> {
    public final List<Keyframe<PointF>> keyframes;

    public KeyframesAnimatableValue(ArrayList arrayList) {
        this.keyframes = arrayList;
    }

    @Override
    public final boolean isEmpty2() {
        List<Keyframe<PointF>> list = this.keyframes;
        // True only for exactly one static keyframe, and an empty list gives false.
        return list.size() == 1 && list.get(0).isStatic();
    }

    @Override
    public final BaseKeyframeAnimation<PointF, PointF> getCurrentKeyframe() {
        List<Keyframe<PointF>> list = this.keyframes;
        // get(0) throws on an empty list.
        return list.get(0).isStatic() ? new PointKeyframeAnimation(list) : new PathKeyframeAnimation(list);
    }

    @Override
    public final List<Keyframe<PointF>> getKeyframes() {
        return this.keyframes;
    }
}
