// Stand-in for Glide (com.github.bumptech.glide), not served by any registry: cross-fades from the shown drawable to the loaded one.
package com.bumptech.glide.load.resource.drawable;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

public final class DrawableTransitionOptions extends TransitionOptions<DrawableTransitionOptions, Drawable> {
    private int duration = -1;

    public static DrawableTransitionOptions withCrossFade() {
        return new DrawableTransitionOptions().crossFade();
    }

    public static DrawableTransitionOptions withCrossFade(int duration) {
        return new DrawableTransitionOptions().crossFade(duration);
    }

    public DrawableTransitionOptions crossFade() {
        return crossFade(300);
    }

    public DrawableTransitionOptions crossFade(int duration) {
        this.duration = duration;
        return this;
    }

    /** A result taken from memory is shown at once, with no fade. */
    @Override
    protected Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        // Memory-cache results and options never given a duration get null here, for no
        // transition; Glide returns a no-op transition instead.
        if (duration < 0 || dataSource == DataSource.MEMORY_CACHE) return null;
        return (current, adapter) -> {
            Drawable previous = adapter.getCurrentDrawable();
            TransitionDrawable fade = new TransitionDrawable(new Drawable[] {
                    previous != null ? previous : new ColorDrawable(Color.TRANSPARENT), current});
            // Cross-fading is always on here; Glide leaves it off unless its cross-fade factory is
            // built with it enabled.
            fade.setCrossFadeEnabled(true);
            fade.startTransition(duration);
            adapter.setDrawable(fade);
            return true;
        };
    }
}
