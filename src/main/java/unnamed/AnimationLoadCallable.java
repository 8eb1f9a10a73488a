package unnamed;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.glide.GlideUrlBuilder;

/* Callable that runs one of several loads, picked by kind, for the given target and name. */
// (The merged Lottie-internal kind 0, LottieAnimationView's asset load, was dropped: no app code uses it.)
public final class AnimationLoadCallable implements Callable {
    /**
     * Every value builds a Glide URL.
     */
    public final int kind;
    public final Object target;
    /**
     * The URL.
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
            default:
                GlideUrlBuilder glideUrlBuilder = (GlideUrlBuilder) obj;
                Intrinsics.checkNotNullParameter(glideUrlBuilder, "this$0");
                Intrinsics.checkNotNullParameter(str, "$url");
                return glideUrlBuilder.buildUrl(str);
        }
    }
}
