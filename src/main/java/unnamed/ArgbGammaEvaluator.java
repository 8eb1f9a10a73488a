/*
 * Blends two packed ARGB colours for property animations. Alpha is blended directly, and red,
 * green and blue are blended after raising them to the power 2.2, then raised to 1/2.2 on the way
 * back. The shared INSTANCE holds no state, so one object can serve every animator.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class ArgbGammaEvaluator implements TypeEvaluator {

    public static final ArgbGammaEvaluator INSTANCE = new ArgbGammaEvaluator();

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        // Both endpoints must be boxed Integer colours, or the casts and unboxing throw. Each
        // channel byte is divided by 255 into the range 0..1.
        int intValue = (Integer)obj;
        float f2 = (float)(intValue >> 24 & 255) / 255.0F;
        float f3 = (float)(intValue >> 16 & 255) / 255.0F;
        float f4 = (float)(intValue >> 8 & 255) / 255.0F;
        float f5 = (float)(intValue & 255) / 255.0F;
        int intValue2 = (Integer)obj2;
        float f6 = (float)(intValue2 >> 24 & 255) / 255.0F;
        float f7 = (float)(intValue2 >> 16 & 255) / 255.0F;
        float f8 = (float)(intValue2 >> 8 & 255) / 255.0F;
        float f9 = (float)(intValue2 & 255) / 255.0F;

        // color channels are interpolated in linear space
        float f12 = (float) Math.pow(f3, 2.2d);
        float f13 = (float) Math.pow(f4, 2.2d);
        float f14 = (float) Math.pow(f5, 2.2d);
        float f15 = (float) Math.pow(f7, 2.2d);
        float f16 = (float) Math.pow(f8, 2.2d);
        float f17 = (float) Math.pow(f9, 2.2d);

        // Alpha skips the power curve and is passed to scaleWithOffset in its plain 0..1 form.
        float f18 = SmsRetrieverCallbacks.scaleWithOffset(f6, f2, f, f2);
        float f19 = SmsRetrieverCallbacks.scaleWithOffset(f15, f12, f, f12);
        float f20 = SmsRetrieverCallbacks.scaleWithOffset(f16, f13, f, f13);
        float f21 = SmsRetrieverCallbacks.scaleWithOffset(f17, f14, f, f14);

        // The inverse exponent brings each channel back to its original curve. For example,
        // 128/255 ≈ 0.502 becomes about 0.220 after ^2.2, and 0.220^(1/2.2) ≈ 0.502 × 255 rounds
        // back to 128.
        float f22 = (float) Math.pow(f19, 0.45454545454545453d) * 255.0F;
        float f23 = (float) Math.pow(f20, 0.45454545454545453d) * 255.0F;
        float f24 = (float) Math.pow(f21, 0.45454545454545453d) * 255.0F;

        // The rounded channels are packed as alpha<<24, red<<16, green<<8, and blue in the low
        // byte.
        return Math.round(f24) | Math.round(f18 * 255.0f) << 24 | Math.round(f22) << 16 | Math.round(f23) << 8;

    }
}
