/*
 * Animator listener for a BottomAppBar that does nothing when an animation starts and, when it
 * ends, clears one field on the bar it was built with.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomAppBarAnimatorListener(BottomAppBar bottomAppBar) {
        this.bar = bottomAppBar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Dereferences the bar, so a null bar fails here with a NullPointerException before the
        // field write.
        this.bar.getClass();
        this.bar.VIUjKLMff8aJj5KtqBvSK9Ol = null;
    }
}
