package unnamed

/**
 * Adds no state or behaviour beyond the common response fields.
 */
class StoryPlaceholder : ApiResponse2()
