/*
 * Builds an OnboardingStoryView for the story, binds it, and appends it to this group.
 */
@file:JvmName("OnboardingStoryRenderer")

package ru.syrivel.lk.fullscreenstories.screen.view.renderers

import android.view.ViewGroup
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStory
import ru.syrivel.lk.fullscreenstories.common.model.StoryAction
import unnamed.OnboardingStoryView

fun ViewGroup.renderOnboardingStory(
    story: FullScreenStory.OnboardingStory,
    onActionButtonClick: (StoryAction) -> Unit,
) {
    val view = OnboardingStoryView(context)
    view.bindStory(story) {
        // With no action the click is dropped and the callback is not called.
        story.action?.let {
            onActionButtonClick(it)
        }
    }

    addView(view)
}
