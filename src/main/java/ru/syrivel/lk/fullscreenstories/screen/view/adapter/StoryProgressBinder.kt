/*
 * Renders each group view state on the fragment: it takes the active story, marks it as being
 * viewed, and handles its background. It then fixes the story duration and syncs the segmented
 * progress bar before starting the progress animation and updating the margin.
 * createProgressIndicators either resets the existing segment views or rebuilds them. In both
 * cases it records the active segment on the progress bar as its progressIndicator, so the bar
 * must be prepared before startProgressAnimation runs.
 */
package ru.syrivel.lk.fullscreenstories.screen.view.adapter

import android.view.View
import com.google.android.material.progressindicator.LinearProgressIndicator
import ru.avapeter.selfservice.R
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStory
import ru.syrivel.lk.fullscreenstories.common.model.StoryBackground
import unnamed.Observer
import unnamed.StoriesGroupViewState
import unnamed.StoriesProgress
import unnamed.StoryState
import unnamed.ViewUtils2.inflateView as inflateLayout

class StoryProgressBinder(
    private val fragment: FullScreenStoriesGroupFragment
) : Observer<StoriesGroupViewState> {

    override fun onChanged(value: StoriesGroupViewState?) {
        if (value == null) {
            return
        }

        // activeStoryPosition must be a valid index into the group's stories, and the element must
        // be a FullScreenStory, or the cast throws.
        val activeStory = value.group.stories[value.activeStoryPosition] as FullScreenStory

        fragment.dispatchState(StoryState.Viewing(activeStory))
        // The background is set up here. An unknown story is only a placeholder: a Loader waits for
        // the group load, an Error fails the story (its retry reloads the group through onUnknownStory).
        when {
            // The branches are checked in order, so the Error case only applies to an unknown
            // story; an unknown story with any other background falls through untouched.
            activeStory !is FullScreenStory.UnknownStory -> StoryDispatchAction(fragment, StoryState.Viewing(activeStory)).invoke()
            activeStory.background == StoryBackground.Error -> fragment.imageLoader.callback.onError(Throwable())
        }

        // Every story gets the same 10 seconds, set before the animation is started below.
        fragment.duration = 10_000L

        createProgressIndicators(value.progress)

        fragment.startProgressAnimation()
        fragment.updateProgressMargin()
    }

    private fun createProgressIndicators(
        progress: StoriesProgress
    ) {
        val progressIndicator = fragment.getProgressBar()
        val currentTotal = progressIndicator.childCount
        val newTotal = progress.positionsCount
        val currentToProgress = progress.activePosition

        // Existing indicators are reused when their count still matches, otherwise they are rebuilt
        val canUpdate = currentTotal != 0 && newTotal == progressIndicator.childCount

        when {
            canUpdate -> {
                repeat(progressIndicator.childCount) { position ->
                    val child = progressIndicator.getChildAt(position) as LinearProgressIndicator

                    when {
                        // With activePosition 2 of 4, segments 0 and 1 become full, segment 2 is
                        // reset and recorded as the active indicator, and segment 3 is emptied.
                        position < currentToProgress -> child.progress = 100
                        position == currentToProgress -> {
                            child.progress = 0
                            progressIndicator.progressIndicator = child
                        }

                        else -> child.progress = 0
                    }
                }
            }

            else -> {
                progressIndicator.removeAllViews()

                repeat(newTotal) { position ->
                    val child =
                        progressIndicator.inflateLayout(R.layout.view_story_progress_linear, false) as LinearProgressIndicator

                    child.id = View.generateViewId()

                    when {
                        // Only earlier segments are filled; the active and later ones keep the
                        // progress of the freshly inflated layout.
                        currentToProgress > position -> {
                            child.progress = 100
                        }

                        currentToProgress == position -> {
                            progressIndicator.progressIndicator = child
                        }
                    }

                    progressIndicator.addView(child)

                    // Spacing goes on the start side of every segment except the first, so gaps
                    // appear only between segments.
                    if (position != 0) {
                        child.setPaddingRelative(progressIndicator.spacing, 0, 0, 0)
                    }
                }
            }
        }
    }
}
