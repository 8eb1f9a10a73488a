/*
 * Screen state: either content with a page total and cells, or empty.
 */
package unnamed

sealed class ScreenState8 {
    data class Content(val totalPages: Int, val cells: List<CellItem>) : ScreenState8()
    object EmptyState : ScreenState8()
}
