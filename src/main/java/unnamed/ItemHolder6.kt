/*
 * Holds a single SelectableState as a read-only item.
 */
package unnamed

class ItemHolder6(val item: SelectableState)
