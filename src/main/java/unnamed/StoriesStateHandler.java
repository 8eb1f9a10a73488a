/*
 * Drives a stories fragment's progress animation from progress-bar events: Loading cancels it,
 * Empty pauses it if it is running, and Initial creates it when absent and then resumes it. Any
 * other event is ignored. The handler holds the fragment strongly and reads and changes its
 * animator directly.
 */
package unnamed;

import android.animation.ValueAnimator;

import ru.syrivel.lk.fullscreenstories.screen.view.adapter.FullScreenStoriesGroupFragment;

public final class StoriesStateHandler implements androidx.lifecycle.Observer {
    public final FullScreenStoriesGroupFragment fragment;

    public StoriesStateHandler(FullScreenStoriesGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override // unnamed.StateObserver
    public final void onChanged(Object obj) {
        ProgressBarEvent state = (ProgressBarEvent) obj;
        int i = FullScreenStoriesGroupFragment.ZERO;
        FullScreenStoriesGroupFragment fragment = this.fragment;
        // Throws at once if the handler was built with a null fragment.
        fragment.getClass();
        if (NullChecks.areEqual(state, ProgressBarEvent.Loading.INSTANCE)) {
            fragment.cancelProgressAnimation();
        } else if (NullChecks.areEqual(state, ProgressBarEvent.Empty.INSTANCE)) {
            ValueAnimator animator = fragment.progressAnimator;
            // Skips pausing when no animator exists yet or it is already paused.
            if (animator != null && !animator.isPaused()) {
                animator.pause();
            }
        } else if (NullChecks.areEqual(state, ProgressBarEvent.Initial.INSTANCE)) {
            // Start only when no animator exists, so a repeated Initial resumes the existing
            // animation instead of restarting it.
            if (fragment.progressAnimator == null) {
                fragment.startProgressAnimation();
            }
            fragment.resumeProgressAnimation();
        }
    }
}
