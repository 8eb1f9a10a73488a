/*
 * Holds a list of integer keyframes and turns it into an integer keyframe animation on request.
 */
package unnamed;

import java.util.List;

public final class IntegerAnimator extends AbstractResponseMapper {
    public IntegerAnimator(List<Keyframe<Integer>> list) {
        super(list);
    }

    @Override // unnamed.AbstractResponseMapper
    public final BaseKeyframeAnimation<Integer, Integer> getCurrentKeyframe() {
        // Casts the stored value back to a List and builds a new animation on every call, so
        // callers get no shared instance.
        return new IntegerKeyframeAnimation((List) this.value);
    }
}
