/*
 * Forwards an auto-cancel flag to the given ObjectAnimator through one static call.
 */
package unnamed;

import android.animation.ObjectAnimator;

public final class AnimatorHelper
{
    public static void applyAutoCancel(final ObjectAnimator objectAnimator, final boolean autoCancel) {
        objectAnimator.setAutoCancel(autoCancel);
    }
}
