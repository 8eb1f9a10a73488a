package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;
import java.util.concurrent.Callable;

import ru.syrivel.lk.glide.GlideUrlBuilder;

/* Callable that runs one of several loads, picked by kind, for the given target and name. */
public final class AnimationLoadCallable implements Callable {
    /**
     * 0 loads an animation asset for the view; any other value builds a Glide URL.
     */
    public final int kind;
    public final Object target;
    /**
     * Asset name for kind 0 and URL for other kinds.
     */
    public final String url;

    public AnimationLoadCallable(int i, Object obj, String str) {
        this.kind = i;
        this.target = obj;
        this.url = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.kind;
        String str = this.url;
        Object obj = this.target;
        switch (i) {
            case 0:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) obj;
                // When the flag is set, the third argument is "asset_" plus the name, for example
                // "asset_intro.json". Otherwise it is null.
                if (lottieAnimationView.k5gMrDDjRv2G3i6) {
                    Context context = lottieAnimationView.getContext();
                    HashMap hashMap = AnimationCompositionLoader.cache;
                    return AnimationCompositionLoader.loadAsset(context, str, "asset_" + str);
                }
                return AnimationCompositionLoader.loadAsset(lottieAnimationView.getContext(), str, null);
            default:
                GlideUrlBuilder glideUrlBuilder = (GlideUrlBuilder) obj;
                NullChecks.checkNotNullParameter("this$0", glideUrlBuilder);
                NullChecks.checkNotNullParameter("$url", str);
                return glideUrlBuilder.buildUrl(str);
        }
    }
}
