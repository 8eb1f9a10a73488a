package unnamed

import ru.syrivel.lk.fullscreenstories.common.model.StoryAction

/**
 * Holds the story action click handler the story renderers pass to each story's button.
 */
public class StoryRendererHolder(
    val onCloseAction: (StoryAction) -> Unit) {
}
