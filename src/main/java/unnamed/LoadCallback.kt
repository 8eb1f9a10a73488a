package unnamed

/**
 * Told when a story page's background image has loaded or failed (FragmentImageLoader, StoryDispatchAction).
 */
interface LoadCallback {
    fun onLoaded()
    fun onError(error: Throwable)
}
