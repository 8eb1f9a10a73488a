package unnamed

/**
 * Adds no state or behaviour beyond StorySlideContent.
 */
class StoryPlaceholder : StorySlideContent()
