/*
 * The content of a screen: either a list of cells, or empty.
 */
package unnamed

sealed class ContentState2 {

    data class Content(
        val cells: List<Countable>,
    ) : ContentState2()

    object Empty : ContentState2()
}
