/*
 * Declares access to a list of Lottie keyframes, an emptiness check and the current keyframe
 * animation.
 */
package unnamed;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

public interface KeyframeSource<K, A> {
    List<Keyframe<K>> getKeyframes();

    boolean isEmpty2();

    BaseKeyframeAnimation<K, A> getCurrentKeyframe();

}
