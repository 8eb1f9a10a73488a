/*
 * Keeps an animatable float source and, on each call, creates a new CornerRoundingModifier for the
 * given drawable and layer, passing it this factory.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public final class ContentFactory implements Z5pjXnfSFWmf {
    public final KeyframeSource<Float, Float> animation;

    public ContentFactory(String s, AnimatableSource layerWidth) {
        this.animation = layerWidth;
    }

    @Override
    public final lnM5WbVTzIVjOYL12MPHXC iWxGtQnFK3Ejj4XQu0(LottieDrawable drawable,
            com.airbnb.lottie.model.layer.S0pL2XZBZA4 layer) {
        return new CornerRoundingModifier(drawable, layer, this);
    }
}
