/*
 * Builds a SimpleStoryView for the story, binds it, adds it to this group, and returns it to the
 * caller.
 */
@file:JvmName("SimpleStoryRenderer")

package ru.syrivel.lk.fullscreenstories.screen.view.renderers

import android.view.ViewGroup
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStory
import ru.syrivel.lk.fullscreenstories.common.model.StoryAction
import unnamed.SimpleStoryView

fun ViewGroup.renderSimpleStory(
    story: FullScreenStory.SimpleStory,
    onActionButtonClick: (StoryAction) -> Unit,
): SimpleStoryView {
    val view = SimpleStoryView(context)
    view.bindStory(story) {
        // A simple story's action is not nullable here, so every click is forwarded to the
        // callback.
        story.action.let {
            onActionButtonClick(it)
        }
    }

    addView(view)
    return view
}
