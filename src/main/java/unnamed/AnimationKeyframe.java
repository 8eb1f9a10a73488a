/*
 * Mutable holder of generic start and end values with float time, easing, tangent and weight
 * fields.
 */
package unnamed;

public final class AnimationKeyframe<T> {

    public float easing;

    public T endValue;

    public float inTangent;

    public float outTangent;

    public T startValue;

    public float time;

    public float weight;
}
