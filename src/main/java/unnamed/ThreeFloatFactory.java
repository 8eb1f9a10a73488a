/*
 * Declares a one-method factory that builds an IndicatorSpec from three floats.
 */
package unnamed;

public interface ThreeFloatFactory {
    IndicatorSpec create(float f, float f2, float f3);
}
