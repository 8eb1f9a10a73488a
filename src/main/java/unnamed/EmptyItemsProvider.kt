/*
 * Supplies an ItemsProvider whose items list is always empty.
 */
package unnamed

class EmptyItemsProvider : ItemsProvider {
    override val items: List<Nothing>
        get() = emptyList()
}
