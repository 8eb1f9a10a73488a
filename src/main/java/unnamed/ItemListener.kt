/*
 * Callback for a change to the whole item list and for the selection of one item.
 */
package unnamed

interface ItemListener {
    fun onItemsChanged(items: List<Countable>)
    fun onItemSelected(cellItem: Countable)
}
