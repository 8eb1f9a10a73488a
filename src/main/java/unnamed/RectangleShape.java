/*
 * Holds the model of a Lottie rectangle shape: a name, an animatable position and size, and hidden
 * and reversed flags. toContent hands the drawable, the layer and this model to
 * RectangleShapeContent, which builds the drawable content from these fields.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class RectangleShape implements ContentModel {
    public final String name;
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableSize size;
    public final boolean hidden;
    public final boolean reversed;

    public RectangleShape(String name, AnimatableValue<PointF, PointF> position, AnimatableSize size, boolean hidden, boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.hidden = hidden;
        this.reversed = reversed;
    }

    @Override
    public final Content toContent(LottieDrawable drawable, BaseLayer layer) {
        return new RectangleShapeContent(drawable, layer, this);
    }
}
