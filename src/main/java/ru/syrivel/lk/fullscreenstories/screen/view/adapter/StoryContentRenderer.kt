/*
 * Draws a story's content into the holder view it is given. It picks the layout by story type and
 * passes the renderer's onCloseAction. Afterwards it tries to start the progress if the progress
 * events are still at Initial.
 */
package ru.syrivel.lk.fullscreenstories.screen.view.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import renrerel.kotlin.common.DO_NOTHING
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStory
import ru.syrivel.lk.fullscreenstories.screen.view.renderers.renderBannerStory
import ru.syrivel.lk.fullscreenstories.screen.view.renderers.renderOnboardingStory
import ru.syrivel.lk.fullscreenstories.screen.view.renderers.renderSimpleStory
import unnamed.ProgressBarEvent as ProgressEvent
import unnamed.StoryImageView
import unnamed.StoryState

internal class StoryContentRenderer(
    private val fragment: FullScreenStoriesGroupFragment,
    private val state: StoryState
) : Function1<ViewGroup, Unit> {

    override fun invoke(contentHolderView: ViewGroup) {
        with(fragment.renderer) {
            // UnknownStory draws nothing but still reaches the progress check below.
            when (val story: FullScreenStory = state.story) {
                is FullScreenStory.SimpleStory -> contentHolderView.renderSimpleStory(story, onCloseAction)

                is FullScreenStory.SimpleStoryWithImage -> {
                    val storyLayout =
                        contentHolderView.renderSimpleStory(story.parent, onCloseAction)
                    val storyImage = StoryImageView(storyLayout.context, story.imageResId)
                    // The image goes in front of the story's own views. The cast requires
                    // storyLayout to be a LinearLayoutCompat, and weight 1 gives the image the
                    // space left along its orientation.
                    storyLayout.addView(storyImage, 0)
                    (storyImage.layoutParams as LinearLayoutCompat.LayoutParams).weight = 1f
                    storyLayout.requestLayout()
                }

                is FullScreenStory.OnboardingStory -> contentHolderView.renderOnboardingStory(
                    story,
                    onCloseAction
                )

                is FullScreenStory.BannerStory -> contentHolderView.renderBannerStory(story, onCloseAction)
                is FullScreenStory.UnknownStory -> DO_NOTHING
            }

            with(fragment.progressEventsState) {
                // resumeProgressAnimation still requires the Shown state, so content drawn earlier
                // waits; any other progress event leaves the animator untouched.
                when (value) {
                    is ProgressEvent.Initial -> fragment.resumeProgressAnimation()
                    else -> {}
                }
            }
        }
    }
}
