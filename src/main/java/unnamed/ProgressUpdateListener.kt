/*
 * Forwards each frame of a story page's progress animator to that page's progress bar.
 */
package unnamed

import android.animation.ValueAnimator
import ru.syrivel.lk.fullscreenstories.screen.view.adapter.FullScreenStoriesGroupFragment

/**
 * Moves the page's progress bar with the 0..100 progress animator.
 */
class ProgressUpdateListener(
    private val fragment: FullScreenStoriesGroupFragment
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animated value is cast to Int, so the animator must produce integers.
        fragment.getProgressBar().setProgress(animation.animatedValue as Int)
    }
}
