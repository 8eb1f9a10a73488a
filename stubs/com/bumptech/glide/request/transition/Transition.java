// Stand-in for Glide (com.github.bumptech.glide), not served by any registry: an animation from the current drawable to the new one.
package com.bumptech.glide.request.transition;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface Transition<R> {
    /** Returns false when the target must set the resource itself. */
    boolean transition(R current, ViewAdapter adapter);

    interface ViewAdapter {
        View getView();

        Drawable getCurrentDrawable();

        void setDrawable(Drawable drawable);
    }
}
