package unnamed

/**
 * The full-screen stories screen's side of its group pages' callbacks: a page whose current story
 * fails (onStoryError) is reported as onCurrentStoryCreationFailed.
 */
interface StoryEventsListener : FullScreenStoryListener, StoriesCallback {
    fun onCurrentStoryCreationFailed()

    override fun onStoryError() = onCurrentStoryCreationFailed()
}
