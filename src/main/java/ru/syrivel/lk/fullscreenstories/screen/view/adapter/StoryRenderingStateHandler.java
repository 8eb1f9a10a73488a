package ru.syrivel.lk.fullscreenstories.screen.view.adapter;

import ru.syrivel.lk.fullscreenstories.screen.view.StorySurface;

import unnamed.CoreUtils;
import androidx.lifecycle.Observer;
import unnamed.StoryState;
import unnamed.ViewExtensionsKt;

/**
 * Maps each StoryState onto the fragment's story surface. A state of any other subtype changes
 * nothing.
 */
public final class StoryRenderingStateHandler implements Observer {
    public final FullScreenStoriesGroupFragment fragment;

    public StoryRenderingStateHandler(FullScreenStoriesGroupFragment fullScreenStoriesGroupFragment) {
        this.fragment = fullScreenStoriesGroupFragment;
    }

    @Override
    public final void accept(Object obj) {
        // A non-StoryState argument throws ClassCastException here. Null passes the cast, matches
        // no branch and is ignored.
        StoryState storyState = (StoryState) obj;
        int i = FullScreenStoriesGroupFragment.ZERO;
        FullScreenStoriesGroupFragment fullScreenStoriesGroupFragment = this.fragment;
        fullScreenStoriesGroupFragment.getClass();
        if (storyState instanceof StoryState.Viewing) {
            StoryState.Viewing viewing = (StoryState.Viewing) storyState;
            fullScreenStoriesGroupFragment.scheduleRenderTask(viewing.durationMs, new FullScreenStoriesGroupFragment$handleRenderingState$1(fullScreenStoriesGroupFragment, storyState));
        } else if (storyState instanceof StoryState.Failed) {
            StoryState.Failed failed = (StoryState.Failed) storyState;
            CoreUtils.logThrowable("Failed to display story", failed.error);
            CoreUtils.reportError("Failed to display story", failed.error);
            StorySurface storySurface = fullScreenStoriesGroupFragment.getStorySurface();
            FullScreenStoriesGroupFragment$handleRenderingState$3 fullScreenStoriesGroupFragment$handleRenderingState$3 = new FullScreenStoriesGroupFragment$handleRenderingState$3(fullScreenStoriesGroupFragment, storyState);
            storySurface.getClass();
            // The loader is hidden and its animation stopped before the error view appears, so the
            // two never show together. The retry click is bound last.
            ViewExtensionsKt.setGone(storySurface.loaderView);
            storySurface.loaderAnimation.stop();
            ViewExtensionsKt.setVisible(storySurface.errorView);
            ViewExtensionsKt.setOnClick(storySurface.errorButton, fullScreenStoriesGroupFragment$handleRenderingState$3);
        } else if (storyState instanceof StoryState.Loaded) {
            StorySurface storySurface2 = fullScreenStoriesGroupFragment.getStorySurface();
            // This mirrors the Failed branch. The error view is hidden and its click removed, so a
            // stale retry handler cannot fire while the loader runs.
            ViewExtensionsKt.setGone(storySurface2.errorView);
            ViewExtensionsKt.clearClick(storySurface2.errorButton);
            ViewExtensionsKt.setVisible(storySurface2.loaderView);
            storySurface2.loaderAnimation.start();
        } else if (storyState instanceof StoryState.Shown) {
            fullScreenStoriesGroupFragment.getStorySurface().setContent(new FullScreenStoriesGroupFragment$handleRenderingState$4(fullScreenStoriesGroupFragment, storyState));
        }
    }
}
