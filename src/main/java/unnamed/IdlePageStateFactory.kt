/*
 * Cell provider whose cells getter returns a new empty list on every read.
 */
package unnamed

class IdlePageStateFactory : CellsProvider {
    override val cells: List<CellItem> get() = emptyList()

}
