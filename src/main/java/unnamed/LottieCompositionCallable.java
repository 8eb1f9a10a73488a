/*
 * Callable that loads a composition from a raw resource id in the given Lottie view's context.
 * When the view's flag field is set, it first builds a key from the context and resource id and
 * passes it to the loader. Otherwise it passes a null key.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class LottieCompositionCallable implements Callable {
    public final LottieAnimationView view;
    public final int resId;

    public LottieCompositionCallable(LottieAnimationView view, int resId) {
        this.view = view;
        this.resId = resId;
    }

    @Override
    public final Object call() {
        LottieAnimationView view = this.view;
        boolean cacheEnabled = view.k5gMrDDjRv2G3i6;
        int resId = this.resId;
        if (cacheEnabled) {
            Context context = view.getContext();
            String cacheKey = CompositionLoader.cacheKeyForRes(context, resId);
            return CompositionLoader.loadFromRawRes(resId, context, cacheKey);
        }
        return CompositionLoader.loadFromRawRes(resId, view.getContext(), null);
    }
}
