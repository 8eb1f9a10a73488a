/*
 * Holds a fixed set of color-appearance viewing parameters and builds one shared DEFAULT instance
 * at class load from the ColorSpaceUtils white point, XYZ-to-LMS matrix and mid-tone luminance.
 * The static block turns the white point into per-channel responses, derives an adaptation degree,
 * a luminance adaptation factor and background terms, and passes them to the constructor, which
 * only stores them.
 */
package unnamed;

public final class AppearanceViewingConditions {
    public static final AppearanceViewingConditions DEFAULT;

    public final float aw;
    public final float brightnessFactor;
    public final float chromaBackgroundFactor;
    public final float[] discountFactors;
    public final float fl;
    public final float flRoot;

    public final float n;

    public final float nbb;

    public final float nc;
    public final float surroundImpact;

    // Precomputes the default viewing conditions from the reference white point.
    static {
        float[] refWhite = ColorSpaceUtils.whitePoint;
        // Adapting luminance is the mid-tone luminance scaled by a constant and divided by 100,
        // and it feeds both the adaptation degree and the luminance adaptation below.
        float adaptingLuminance = (float) (ColorSpaceUtils.midToneLuminance() * 63.66197723675813 / 100.0);
        float[][] rgbToLmsMatrix = ColorSpaceUtils.xyzToLmsMatrix;
        float whiteX = refWhite[0];
        float whiteY = refWhite[1];
        float whiteZ = refWhite[2];
        float[] row0 = rgbToLmsMatrix[0];
        // Each of rW, gW and bW is one matrix row dotted with the white point, giving the white's
        // response in that channel.
        float rW = row0[2] * whiteZ + (row0[1] * whiteY + row0[0] * whiteX);
        float[] row1 = rgbToLmsMatrix[1];
        float gW = row1[2] * whiteZ + (row1[1] * whiteY + row1[0] * whiteX);
        float[] row2 = rgbToLmsMatrix[2];
        float bW = whiteZ * row2[2] + (whiteY * row2[1] + whiteX * row2[0]);
        float surroundOffset;
        float surroundBase;
        // The condition compares two constants and 1.0 >= 0.9 holds, so the first branch is taken
        // and surround comes to 0.100000046 + 0.59, about 0.69.
        if (1.0F >= 0.9) {
            surroundOffset = 0.100000046F;
            surroundBase = 0.59F;
        } else {
            surroundOffset = 0.12999998F;
            surroundBase = 0.525F;
        }
        float surround = surroundOffset + surroundBase;
        // The degree is clamped to [0, 1]. At degree 1 each discount factor below is 100 divided
        // by the white's channel response, and at degree 0 each is exactly 1.
        float degree = (1.0F - (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        double degreeValue = degree;
        if (degreeValue > 1.0) {
            degree = 1.0F;
        } else if (degreeValue < 0.0) {
            degree = 0.0F;
        }
        float[] rgbD = {100.0F / rW * degree + 1.0F - degree, 100.0F / gW * degree + 1.0F - degree,
                100.0F / bW * degree + 1.0F - degree};
        // k approaches 1 as adapting luminance approaches 0, so for a luminance of 0, k4 is 1, k4F
        // is 0, and luminanceAdaptation is 0.
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        float luminanceAdaptation = 0.1F * k4F * k4F * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;
        float backgroundRatio = ColorSpaceUtils.midToneLuminance() / refWhite[1];
        double backgroundRatioValue = backgroundRatio;
        float z = (float) Math.sqrt(backgroundRatioValue) + 1.48F;
        // Both z and nbb depend only on the ratio of mid-tone luminance to the white's Y, and a
        // larger ratio raises z and lowers nbb.
        float nbb = 0.725F / (float) Math.pow(backgroundRatioValue, 0.2);
        float[] rgbA = new float[3];
        // Each channel is discounted, scaled by the luminance adaptation and raised to 0.42, and
        // the results feed the weighted sum passed as aw.
        rgbA[0] = (float) Math.pow(rgbD[0] * luminanceAdaptation * rW / 100.0, 0.42);
        rgbA[1] = (float) Math.pow(rgbD[1] * luminanceAdaptation * gW / 100.0, 0.42);
        float blueA = (float) Math.pow(rgbD[2] * luminanceAdaptation * bW / 100.0, 0.42);
        rgbA[2] = blueA;
        float redA = rgbA[0];
        float greenA = rgbA[1];
        // By position, n receives backgroundRatio, and surroundImpact and nc both receive nbb. The
        // nbb field receives surround, chromaBackgroundFactor is 1, fl is luminanceAdaptation,
        // flRoot is its fourth root, and brightnessFactor is z.
        DEFAULT = new AppearanceViewingConditions(backgroundRatio,
                (400.0F * blueA / (blueA + 27.13F) * 0.05F
                + (redA * 400.0F / (redA + 27.13F) * 2.0F + greenA * 400.0F / (greenA + 27.13F))) * nbb, nbb, nbb,
                surround, 1.0F, rgbD, luminanceAdaptation, (float) Math.pow(luminanceAdaptation, 0.25), z);
    }

    public AppearanceViewingConditions(float n, float aw, float surroundImpact, float nc, float nbb, float chromaBackgroundFactor, float[] discountFactors, float fl, float flRoot, float brightnessFactor) {
        this.n = n;
        this.aw = aw;
        this.surroundImpact = surroundImpact;
        this.nc = nc;
        this.nbb = nbb;
        this.chromaBackgroundFactor = chromaBackgroundFactor;
        this.discountFactors = discountFactors;
        this.fl = fl;
        this.flRoot = flRoot;
        this.brightnessFactor = brightnessFactor;
    }
}
