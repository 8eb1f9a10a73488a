/*
 * Builds a monotone piecewise cubic Hermite interpolator over ascending knots with vector values,
 * then evaluates it, its slope and a linear extension beyond the end knots. The constructor
 * computes segment secants, averages them into knot tangents and rescales each tangent pair so
 * that every segment stays monotone. Evaluation finds the segment holding v and passes the local
 * parameter s in [0, 1] to hermiteValue or hermiteIntegral. The scalar methods use only the first
 * dimension, while the Into methods fill every dimension of a caller array. The extrapolating Into
 * methods write end slopes into the shared boundarySlope buffer, which each call overwrites.
 */
package unnamed;

// Monotone piecewise cubic interpolator
public final class MonotoneCubicSpline extends Interpolator2 {

    /**
     * n knots give n - 1 segments; at least two knots are needed, because the constructor reads
     * secants[n - 2].
     */
    public final double[] knots;
    public final double[] boundarySlope;
    /**
     * values[i] is the point at knots[i], and every row is taken to have the length of values[0].
     */
    public final double[][] values;
    public final double[][] tangents;

    public MonotoneCubicSpline(double[] knots, double[][] values) {
        super();

        final int n = knots.length;
        final int dim = values[0].length;

        // Scratch buffer for the slopes used to extrapolate past the end knots
        boundarySlope = new double[dim];

        double[][] secants = new double[n - 1][dim];
        final double[][] tangents = new double[n][dim];

        for (int d = 0; d < dim; ++d) {
            // Compute the secants

            for (int i = 0; i < n - 1; ++i) {
                final double span = knots[i + 1] - knots[i];
                // Equal neighbouring knots give span 0, which makes the secant infinite or NaN.
                secants[i][d] = (values[i + 1][d] - values[i][d]) / span;
            }

            // Initialize the tangents from the secants

            tangents[0][d] = secants[0][d];
            for (int i = 1; i < n - 1; ++i) {
                // Interior tangents average the two adjacent secants, so secants 2 and 4 give 3;
                // each end tangent copies its only neighbouring secant.
                tangents[i][d] = 0.5 * (secants[i - 1][d] + secants[i][d]);
            }
            tangents[n - 1][d] = secants[n - 2][d];
        }

        // Limit the tangents to keep each segment monotone
        for (int i = 0; i < n - 1; ++i) {
            for (var d = 0; d < dim; ++d) {
                // A flat segment forces both of its end tangents to zero so the curve cannot
                // overshoot between equal values; this also zeroes the tangent it shares with the
                // next segment.
                if (secants[i][d] == 0) { // secant's zero - tangents are zero
                    tangents[i][d] = 0;
                    tangents[i + 1][d] = 0;
                } else {
                    // Tangents are taken relative to the secant. With secant 1 and tangents 8 and
                    // 6, hypot is 10, which is over 3, so t = 0.3 and the tangents become 2.4 and
                    // 1.8.
                    final double m = tangents[i][d] / secants[i][d];
                    final double m1 = tangents[i + 1][d] / secants[i][d];
                    final double mMod = Math.hypot(m, m1);

                    // Keeping the pair of tangent-to-secant ratios inside a circle of radius 3 is
                    // a sufficient condition for the cubic segment to be monotone.
                    if (mMod > 3.0) { // scale the tangent pair back to radius 3
                        double t = 3.0 / mMod;

                        tangents[i][d] = t * m * secants[i][d];
                        tangents[i + 1][d] = t * m1 * secants[i][d];
                    }
                }
            }
        }

        // The arrays are kept by reference, so later changes to the caller's knots or values
        // change the results.
        this.knots = knots;
        this.values = values;
        this.tangents = tangents;
    }

    /**
     * Evaluates the Hermite cubic at s with tangents scaled by dt, because they are per knot unit;
     * at s = 0 it returns x0 and at s = 1 it returns x1.
     */
    public static double hermiteValue(double dt, double s, double x0, double x1, double t0, double t1) {
        final double s2 = s * s;
        final double s3 = s2 * s;
        final double s2x3 = 3.0 * s2;
        final double dtT1 = dt * t1;
        final double dtT0 = dt * t0;

        return dtT0 * s + (s3 * dtT0 + (dtT1 * s3 + (s3 * 2.0 * x0 + (s2x3 * x1 + -2.0 * s3 * x1) - s2x3 * x0 + x0))
                - dtT1 * s2 - 2.0 * dt * t0 * s2);
    }

    // Derivative of the Hermite segment with respect to s
    public static double hermiteIntegral(double dt, double s, double x0, double x1, double t0, double t1) {
        // Callers divide this value by dt to get a slope per knot unit; at s = 0 it equals dt *
        // t0, so the slope there is t0.
        final double s2 = s * s;
        final double s6 = s * 6.0;
        final double dt3 = 3.0 * dt;

        return dt * t0 + (dt3 * t0 * s2 + (dt3 * t1 * s2 + (6.0 * s2 * x0 + (s6 * x1 + -6.0 * s2 * x1) - s6 * x0))
                - 2.0 * dt * t1 * s - 4.0 * dt * t0 * s);
    }

    public final double slopeAt(double v) {
        final int n = knots.length;

        // v is clamped to the knot range, so beyond either end the slope at the nearest end knot
        // is returned.
        if (v < knots[0]) {
            v = knots[0];
        } else if (v >= knots[n - 1]) {
            v = knots[n - 1];
        }

        // The first segment whose right knot is at or past v is used, so an interior knot is
        // evaluated at s = 1 of the segment to its left.
        for (int i = 0; i < n - 1; ++i) {
            if (v <= knots[i + 1]) {
                final double dt = knots[i + 1] - knots[i];
                final double s = (v - knots[i]) / dt;

                return hermiteIntegral(dt, s, values[i][0], values[i + 1][0], tangents[i][0], tangents[i + 1][0]) / dt;
            }
        }
        // Reached only when no segment matches, for example when v is NaN.
        return 0.0;
    }

    @Override
    public final double[] getKnots() {
        return knots;
    }

    @Override
    public final double interpolate(double v) {
        final int n = knots.length;

        // Outside the range the curve is extended linearly with the end slope; knots [0, 1] and
        // values [0, 2] have slope 2 at 1, so interpolate(1.5) = 2 + 2 * 0.5 = 3.
        if (v <= knots[0]) {
            return values[0][0] + slopeAt(knots[0]) * (v - knots[0]);
        } else if (v >= knots[n - 1]) {
            return values[n - 1][0] + slopeAt(knots[n - 1]) * (v - knots[n - 1]);
        }

        for (int i = 0; i < n - 1; ++i) {
            // An exact knot hit returns the stored value without evaluating the cubic.
            if (v == knots[i]) {
                return values[i][0];
            }

            if (v < knots[i + 1]) {
                final double dt = knots[i + 1] - knots[i];
                final double s = (v - knots[i]) / dt;

                return hermiteValue(dt, s, values[i][0], values[i + 1][0], tangents[i][0], tangents[i + 1][0]);
            }
        }
        return 0.0;
    }

    @Override
    public final void slopesInto(double v, double[] r) {
        // Writes the derivative of each dimension at v into r, which needs at least dim entries; v
        // is clamped to the knot range as in slopeAt.
        final int n = knots.length;
        final int dim = values[0].length;

        if (v <= knots[0]) {
            v = knots[0];
        } else if (v >= knots[n - 1]) {
            v = knots[n - 1];
        }

        for (int i = 0; i < n - 1; ++i) {
            if (v <= knots[i + 1]) {
                double dt = knots[i + 1] - knots[i];
                double s = (v - knots[i]) / dt;

                for (var d = 0; d < dim; ++d) {
                    r[d] = hermiteIntegral(dt, s, values[i][d], values[i + 1][d], tangents[i][d], tangents[i + 1][d]) / dt;
                }
                return;
            }
        }
    }

    @Override
    public final void interpolateIntoFloats(double v, float[] r) {
        final int n = knots.length;
        final int dim = values[0].length;

        if (v <= knots[0]) {
            // The end slopes land in boundarySlope and then extend every dimension linearly from
            // the first knot.
            slopesInto(knots[0], boundarySlope);

            for (var d = 0; d < dim; ++d) {
                r[d] = (float) (values[0][d] + boundarySlope[d] * (v - knots[0]));
            }
            return;
        } else if (v >= knots[n - 1]) {
            slopesInto(knots[n - 1], boundarySlope);

            for (var d = 0; d < dim; ++d) {
                r[d] = (float) (values[n - 1][d] + boundarySlope[d] * (v - knots[n - 1]));
            }
            return;
        }

        for (int i = 0; i < n - 1; ++i) {
            // The stored values written on an exact knot match are then overwritten by the segment
            // test below with the cubic at s = 0, which gives the same values.
            if (v == knots[i]) {
                for (var d = 0; d < dim; ++d) {
                    // Narrowed to float, so precision beyond float is lost in every branch.
                    r[d] = (float) values[i][d];
                }
            }

            if (v < knots[i + 1]) {
                double dt = knots[i + 1] - knots[i];
                double s = (v - knots[i]) / dt;

                for (var d = 0; d < dim; ++d) {
                    r[d] = (float) hermiteValue(dt, s, values[i][d], values[i + 1][d], tangents[i][d], tangents[i + 1][d]);
                }
                return;
            }
        }
    }

    @Override
    public final void interpolateInto(double v, double[] r) {
        final int n = knots.length;
        final int dim = values[0].length;

        // Takes the same paths as interpolateIntoFloats but keeps double precision in r.
        if (v <= knots[0]) {
            slopesInto(knots[0], boundarySlope);

            for (var d = 0; d < dim; ++d) {
                r[d] = values[0][d] + boundarySlope[d] * (v - knots[0]);
            }
            return;
        } else if (v >= knots[n - 1]) {
            slopesInto(knots[n - 1], boundarySlope);

            for (var d = 0; d < dim; ++d) {
                r[d] = values[n - 1][d] + boundarySlope[d] * (v - knots[n - 1]);
            }
            return;
        }

        for (int i = 0; i < n - 1; ++i) {
            if (v == knots[i]) {
                for (var d = 0; d < dim; ++d) {
                    r[d] = values[i][d];
                }
            }

            if (v < knots[i + 1]) {
                double dt = knots[i + 1] - knots[i];
                double s = (v - knots[i]) / dt;

                for (var d = 0; d < dim; ++d) {
                    r[d] = hermiteValue(dt, s, values[i][d], values[i + 1][d], tangents[i][d], tangents[i + 1][d]);
                }
                return;
            }
        }
    }
}
