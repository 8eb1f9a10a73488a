/*
 * Screen content state: idle, empty with a zero-data item, or cells.
 */
package unnamed

sealed class ContentState {
    object Idle : ContentState()
    class Empty(val zeroData: ZeroDataItem) : ContentState()
    class Content(val cells: List<Countable>) : ContentState()
}
