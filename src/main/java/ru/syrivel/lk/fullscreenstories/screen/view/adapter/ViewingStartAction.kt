/*
 * When the story is still in Viewing, moves it to Loaded stamped with System.nanoTime(); onLoaded
 * measures delayMs from that stamp. In any other state it does nothing.
 */
package ru.syrivel.lk.fullscreenstories.screen.view.adapter

import unnamed.StoryState

internal class ViewingStartAction(
    private val fragment: FullScreenStoriesGroupFragment,
    private val state: StoryState
) : () -> Unit {

    override fun invoke() {
        val viewingState = fragment.currentState.value
        if (viewingState is StoryState.Viewing) {
            val story = state.story
            fragment.dispatchState(StoryState.Loaded(System.nanoTime(), story))
        }
    }
}
