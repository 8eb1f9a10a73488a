/*
 * Sealed marker types, with one singleton for loading items and one for empty items.
 */
package unnamed

sealed class ItemTypes {

    internal object LoadingItemType : ItemTypes()

    internal object EmptyItemType : ItemTypes()

}
