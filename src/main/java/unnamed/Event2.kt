/*
 * Sealed hierarchy of two events, each carrying one nullable payload value.
 */
package unnamed

sealed class Event2 {
    class Selected(val item: SelectableItem?) : Event2()
    class Typed(val text: String?) : Event2()
}
