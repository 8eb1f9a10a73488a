/*
 * Produces a T from seven keyframe inputs: evaluate copies them into the shared params object and
 * hands it to resolve, which subclasses may override; the base resolve ignores params and returns
 * value.
 */
package unnamed;

public class ResultHolder6<T> {

    /**
     * One instance is reused by every evaluate call, which overwrites all seven fields before
     * calling resolve.
     */
    public final AnimationKeyframe<T> params = new AnimationKeyframe<>();
    public T value = null;

    public ResultHolder6() {}

    public final T evaluate(final float time, final float outTangent, final T startValue,
                            final T endValue, final float weight, final float easing, final float inTangent) {
        params.time = time;
        params.outTangent = outTangent;
        params.startValue = startValue;
        params.endValue = endValue;
        params.weight = weight;
        params.easing = easing;
        params.inTangent = inTangent;

        return resolve(params);
    }

    /**
     * По умолчанию возвращает заданное статическое значение.
     */
    public T resolve(AnimationKeyframe<T> params) {
        return value;
    }

    @SuppressWarnings("unchecked")
    public ResultHolder6(AnimatedValue staticValue) {
        value = (T) staticValue;
    }
}
