package unnamed

/**
 * Either a list of cells to show or the Empty state.
 */
sealed class ContentState {

    data class Content(
        val cells: List<Countable>,
    ) : ContentState()

    object Empty : ContentState()
}
