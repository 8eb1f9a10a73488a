/*
 * Reacts to each story rendering state from an observed stream and updates the fragment's story
 * surface to match it. A viewing state schedules a timed task on the fragment. A failed state
 * swaps the loader for an error view whose button runs an action built from the fragment and that
 * state. A loaded state does the reverse and plays the loader animation, a shown state hands a
 * renderer to the surface, and any other state is ignored.
 */
package ru.syrivel.lk.fullscreenstories.screen.view.adapter;

import ru.syrivel.lk.fullscreenstories.screen.view.StorySurface;

import unnamed.CoreUtils;
import androidx.lifecycle.Observer;
import unnamed.StoryState;
import unnamed.ViewUtils2;

public final class StoryRenderingStateHandler implements Observer {
    /**
     * Every branch of onChanged works through this fragment, either its scheduler or its story
     * surface; it is set once in the constructor.
     */
    public final FullScreenStoriesGroupFragment fragment;

    public StoryRenderingStateHandler(FullScreenStoriesGroupFragment fullScreenStoriesGroupFragment) {
        this.fragment = fullScreenStoriesGroupFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        StoryState storyState = (StoryState) obj;
        int i = FullScreenStoriesGroupFragment.ZERO;
        FullScreenStoriesGroupFragment fullScreenStoriesGroupFragment = this.fragment;
        // Throws NullPointerException here if the fragment is null, before any branch touches the
        // surface.
        fullScreenStoriesGroupFragment.getClass();
        if (storyState instanceof StoryState.Viewing) {
            StoryState.Viewing viewing = (StoryState.Viewing) storyState;
            // The state's duration in milliseconds goes to scheduleRenderTask together with an
            // action that holds both the fragment and this state.
            fullScreenStoriesGroupFragment.scheduleRenderTask(viewing.getDurationMs(), new ViewingStartAction(fullScreenStoriesGroupFragment, storyState));
        } else if (storyState instanceof StoryState.Failed) {
            StoryState.Failed failed = (StoryState.Failed) storyState;
            // The same error is both logged and reported under one message.
            CoreUtils.logThrowable("Failed to display story", failed.getError());
            CoreUtils.reportError("Failed to display story", failed.getError());
            StorySurface storySurface = fullScreenStoriesGroupFragment.getStorySurface();
            StoryDispatchAction fullScreenStoriesGroupFragment$handleRenderingState$3 = new StoryDispatchAction(fullScreenStoriesGroupFragment, storyState);
            storySurface.getClass();
            // The loader is hidden and its animation cancelled before the error view appears, so
            // this branch never leaves both visible.
            ViewUtils2.INSTANCE.setGone(storySurface.loaderView);
            storySurface.loaderAnimation.cancelAnimation();
            ViewUtils2.INSTANCE.setVisible(storySurface.errorView);
            ViewUtils2.INSTANCE.setOnClick(storySurface.errorButton, fullScreenStoriesGroupFragment$handleRenderingState$3);
        } else if (storyState instanceof StoryState.Loaded) {
            StorySurface storySurface2 = fullScreenStoriesGroupFragment.getStorySurface();
            // Clearing the button's handler removes the action set in the failed branch, so a
            // hidden error button cannot dispatch a stale failed state.
            ViewUtils2.INSTANCE.setGone(storySurface2.errorView);
            ViewUtils2.INSTANCE.clearClick(storySurface2.errorButton);
            ViewUtils2.INSTANCE.setVisible(storySurface2.loaderView);
            storySurface2.loaderAnimation.playAnimation();
        } else if (storyState instanceof StoryState.Shown) {
            fullScreenStoriesGroupFragment.getStorySurface().setContent(new StoryContentRenderer(fullScreenStoriesGroupFragment, storyState));
        }
    }
}
