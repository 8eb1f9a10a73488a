package unnamed

/**
 * Screen content states; none carries data, unlike LoadState2.Failure.
 */
sealed class ContentState {
    object Refreshing : ContentState()
    object Initial : ContentState()
    object Empty : ContentState()
    object Error : ContentState()
    object Content : ContentState()
}
