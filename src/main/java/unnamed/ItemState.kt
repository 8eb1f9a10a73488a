/*
 * Sealed state; its single case holds a nullable id and position.
 */
package unnamed

sealed class ItemState {
    class Item(
        val itemId: Long?,
        val position: Int?
    ) : ItemState()
}
