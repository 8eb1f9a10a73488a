/*
 * States of a full-screen story, each naming its story; Loaded also keeps a start time, and Failed
 * an optional error.
 */
package unnamed

import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStory

sealed class StoryState {

    abstract val story: FullScreenStory

    class Loaded(
        val startTime: Long,
        override val story: FullScreenStory
    ) : StoryState() {
        /**
         * Fixed at 500 for every Loaded instance rather than passed in.
         */
        val delayMs: Int = 500
    }

    class Viewing(
        override val story: FullScreenStory
    ) : StoryState() {
        val durationMs: Long = 100L
    }

    class Failed(
        val error: Throwable?,
        override val story: FullScreenStory
    ) : StoryState()

    class Shown(override val story: FullScreenStory) : StoryState()
}
