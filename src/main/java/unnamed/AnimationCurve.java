/*
 * Curve contract: current value, interpolation of an input, and completion.
 */
package unnamed;

public interface AnimationCurve {
    float getValue();

    float getInterpolation(float input);

    boolean isComplete();
}
