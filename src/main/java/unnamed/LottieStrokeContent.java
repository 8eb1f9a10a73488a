/*
 * Draws a Lottie stroke with an animated colour and an optional colour filter, on top of the
 * stroke drawing it inherits from BaseStroke. The constructor maps the shape's cap and join to
 * Paint values, reads its name and hidden flag, and subscribes to the colour animation before
 * handing it to the layer. addValueCallback replaces the colour callback or rebuilds the constant
 * filter animation with the layer. draw then copies the current colour and filter into the paint
 * before delegating, unless the stroke is hidden.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeStroke;

public final class LottieStrokeContent extends BaseStroke {
    public final IntegerKeyframeAnimation colorAnimation;
    /**
     * Null until a COLOR_FILTER callback is set, and reset to null when that callback is cleared.
     * draw leaves the paint's filter alone while it is null.
     */
    public ConstantKeyframe colorFilterAnimation;
    public final boolean hidden;
    public final com.airbnb.lottie.model.layer.S0pL2XZBZA4 layer;
    public final String name;

    public LottieStrokeContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.S0pL2XZBZA4 layer, ShapeStroke shapeStroke) {
        super(lottieDrawable, layer, toCap(shapeStroke.A4nX1bliVOu5tt3JaUwef6k), toJoin(shapeStroke.EfcVhBKTa1o48OMCgwn4), shapeStroke.YRCqs4nyxZgF, shapeStroke.y61wN2d5JekZpCxk2eKuJ8mngVO2Y, shapeStroke.zProvqpaUMaefPSeh, shapeStroke.KrrcSMReOtn2xhK0dNZvdMKPVMS, shapeStroke.X3Yl47W6qeLqh);
        this.layer = layer;
        this.name = shapeStroke.iWxGtQnFK3Ejj4XQu0;
        this.hidden = shapeStroke.gSqg6zhiM8ID7mTz5vNKOZBoGYSA;
        BaseKeyframeAnimation<Integer, Integer> animation = shapeStroke.iIilfuZaFlSg5L1puZ.createAnimation();
        this.colorAnimation = (IntegerKeyframeAnimation) animation;
        animation.addUpdateListener(this);
        layer.zProvqpaUMaefPSeh(animation);
    }

    @Override
    public final void addValueCallback(TextAnimation textAnimation, Object t) {
        super.addValueCallback(textAnimation, t);
        // Keys are compared by reference against the PropertyKeys constants. Other keys get only
        // the superclass call above.
        if (t == PropertyKeys.COLOR) {
            this.colorAnimation.setValueCallback(textAnimation);
        } else if (t == PropertyKeys.COLOR_FILTER) {
            // Any earlier filter animation is passed to the layer's aum4cuEdsXhUXrukbQHtp3 before
            // replacement. A null callback then clears the field and returns without creating a
            // new one.
            ConstantKeyframe constantKeyframe = this.colorFilterAnimation;
            if (constantKeyframe != null) {
                this.layer.aum4cuEdsXhUXrukbQHtp3(constantKeyframe);
            }
            if (textAnimation == null) {
                this.colorFilterAnimation = null;
                return;
            }
            ConstantKeyframe constantKeyframe2 = new ConstantKeyframe(textAnimation, null);
            this.colorFilterAnimation = constantKeyframe2;
            constantKeyframe2.addUpdateListener(this);
            this.layer.zProvqpaUMaefPSeh(this.colorFilterAnimation);
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        if (!this.hidden) {
            IntegerKeyframeAnimation animation = this.colorAnimation;
            // The colour is sampled from the current keyframe at the current progress on every
            // draw, so the paint follows the animation without storing a colour.
            int intValue = animation.getIntValue(animation.getCurrentKeyframe(), animation.getProgress());
            this.paint.setColor(intValue);
            ConstantKeyframe constantKeyframe = this.colorFilterAnimation;
            if (constantKeyframe != null) {
                this.paint.setColorFilter((ColorFilter) constantKeyframe.getValue());
            }
            super.draw(canvas, matrix, i);
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    private static Paint.Cap toCap(ShapeStroke.LineCapType lineCapType) {
        switch (lineCapType) {
        case BUTT:
            return Paint.Cap.BUTT;
        case ROUND:
            return Paint.Cap.ROUND;
        default:
            // Any cap type other than BUTT and ROUND becomes SQUARE.
            return Paint.Cap.SQUARE;
        }
    }

    private static Paint.Join toJoin(ShapeStroke.LineJoinType lineJoinType) {
        switch (lineJoinType) {
        case BEVEL:
            return Paint.Join.BEVEL;
        case MITER:
            return Paint.Join.MITER;
        case ROUND:
            return Paint.Join.ROUND;
        // Join types other than the three listed map to null, which goes to BaseStroke as is.
        default:
            return null;
        }
    }
}
