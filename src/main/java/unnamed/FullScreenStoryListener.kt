/*
 * Declares the callbacks a full-screen story viewer sends to its listener; only the unknown-story
 * callback receives the story itself.
 */
package unnamed

import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStory

interface FullScreenStoryListener {
    fun onStoryShown()
    fun onStoryNext()
    fun onStoryPrevious()
    fun onStoryClosed()
    fun onUnknownStory(story: FullScreenStory.UnknownStory)
    fun onStoryError()
}
