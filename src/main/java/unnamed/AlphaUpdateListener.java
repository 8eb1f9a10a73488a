/*
 * Feeds each frame of a running animation into the alpha of KrrcSMReOtn2xhK0dNZvdMKPVMS on the
 * wrapped J44KRH0nZ2CA768UcJxQf object, so the animator's value range becomes its fade range.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final com.google.android.material.textfield.J44KRH0nZ2CA768UcJxQf delegate;

    public AlphaUpdateListener(com.google.android.material.textfield.J44KRH0nZ2CA768UcJxQf delegate) {
        this.delegate = delegate;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast expects a float-valued animator; an animator of another value type throws
        // ClassCastException here.
        float f = (Float) valueAnimator.getAnimatedValue();
        this.delegate.KrrcSMReOtn2xhK0dNZvdMKPVMS.setAlpha(f);
    }
}
