/*
 * Lottie layer that fills a solid rectangle, from the origin to
 * (layer.gSqg6zhiM8ID7mTz5vNKOZBoGYSA, layer.qT1dEAEPr3mj), with the color int
 * layer.mxa6r0Zve7E0ROGthnl1jyF8. drawLayer combines that color's alpha, the transform opacity and
 * the parent alpha into the paint alpha, then maps the four corners through the given matrix and
 * fills the resulting quadrilateral. getBounds reports the same rectangle mapped through
 * D6GCTfKS7CbSrzB. A color filter callback arrives through A4nX1bliVOu5tt3JaUwef6k and is stored
 * in a ConstantKeyframe that drawLayer reads on every draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.layer.Layer;

public final class SolidLayerAnimation extends BaseLayer {
    public final RectF bounds = new RectF();
    public final LayerPaint paint = new LayerPaint();
    /**
     * Scratch buffer holding four x,y corner pairs, reused across draws and fully rewritten before
     * each use.
     */
    public final float[] points = new float[8];
    public final Path path = new Path();
    public final Layer layerModel;
    public ConstantKeyframe colorFilterAnimation;

    public SolidLayerAnimation(LottieDrawable lottieDrawable, Layer layer) {
        super(lottieDrawable, layer);
        this.layerModel = layer;
        // Alpha starts at 0; drawLayer sets the real alpha before any fill.
        this.paint.setAlpha(0);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(layer.mxa6r0Zve7E0ROGthnl1jyF8);
    }

    @Override
    public final void A4nX1bliVOu5tt3JaUwef6k(ResultHolder6 resultHolder6, Object obj) {
        ConstantKeyframe constantKeyframe;
        super.A4nX1bliVOu5tt3JaUwef6k(resultHolder6, obj);
        // Only the color-filter key is handled here; a null callback clears the filter animation.
        if (obj == PropertyKeys.COLOR_FILTER) {
            if (resultHolder6 == null) {
                constantKeyframe = null;
            } else {
                // The constant is null, so the filter comes entirely from the callback's evaluate
                // result.
                constantKeyframe = new ConstantKeyframe<>(resultHolder6, null);
            }
            this.colorFilterAnimation = constantKeyframe;
        }
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int i) {
        Layer layer = this.layerModel;
        int alpha = Color.alpha(layer.mxa6r0Zve7E0ROGthnl1jyF8);
        // A fully transparent color skips drawing entirely, including the filter update.
        if (alpha == 0) {
            return;
        }
        BaseKeyframeAnimation<Integer, Integer> baseKeyframeAnimation = this.sUc4FRe6PpZ3ccM.opacity;
        // Layer color alpha scaled by the layer opacity (percent) and the parent alpha.
        int i2 = (int) (alpha / 255.0f * (baseKeyframeAnimation == null ? 100
                : baseKeyframeAnimation.getValue().intValue()) / 100.0f * (i / 255.0f) * 255.0f);
        // Example: color alpha 255, opacity 50 and parent alpha 255 give 1 * 50/100 * 1 * 255 =
        // 127.5, truncated to 127; a missing opacity animation counts as 100.
        this.paint.setAlpha(i2);
        ConstantKeyframe constantKeyframe = this.colorFilterAnimation;
        // The filter is reapplied on each draw; when the animation is null, the paint keeps
        // whatever filter it already had.
        if (constantKeyframe != null) {
            this.paint.setColorFilter((ColorFilter) constantKeyframe.getValue());
        }
        // An alpha that truncates to 0 skips the path work.
        if (i2 > 0) {
            float[] fArr = this.points;
            // Corners in order: (0,0), (x,0), (x,y), (0,y) from the layer's two extent fields,
            // mapped to canvas space so that rotation or skew still yields a correct
            // quadrilateral.
            fArr[0] = 0.0f;
            fArr[1] = 0.0f;
            float f4 = fArr[2] = layer.gSqg6zhiM8ID7mTz5vNKOZBoGYSA;
            fArr[3] = 0.0f;
            fArr[4] = f4;
            float f5 = fArr[5] = layer.qT1dEAEPr3mj;
            fArr[6] = 0.0f;
            fArr[7] = f5;
            matrix.mapPoints(fArr);
            // Clears the previous frame's path before it is retraced.
            this.path.reset();
            Path path2 = this.path;
            float[] fArr2 = this.points;
            path2.moveTo(fArr2[0], fArr2[1]);
            Path path3 = this.path;
            float[] fArr3 = this.points;
            path3.lineTo(fArr3[2], fArr3[3]);
            Path path4 = this.path;
            float[] fArr4 = this.points;
            path4.lineTo(fArr4[4], fArr4[5]);
            Path path5 = this.path;
            float[] fArr5 = this.points;
            path5.lineTo(fArr5[6], fArr5[7]);
            Path path6 = this.path;
            float[] fArr6 = this.points;
            path6.lineTo(fArr6[0], fArr6[1]);
            this.path.close();
            canvas.drawPath(this.path, this.paint);
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        // super fills rectF first, but rectF is then overwritten with the mapped layer rectangle.
        super.getBounds(rectF, matrix, z);
        RectF rectF2 = this.bounds;
        Layer layer = this.layerModel;
        rectF2.set(0.0f, 0.0f, layer.gSqg6zhiM8ID7mTz5vNKOZBoGYSA, layer.qT1dEAEPr3mj);
        this.D6GCTfKS7CbSrzB.mapRect(rectF2);
        rectF.set(rectF2);
    }
}
