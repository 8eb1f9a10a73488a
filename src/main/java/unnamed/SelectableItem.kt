/*
 * Wraps a search result as a selectable state that is never selected.
 */
package unnamed

class SelectableItem(
    override val state: SearchResult.Successful?
) : SelectableState {

    override val isSelected: Boolean
        get() = false

    override fun toString(): String = super.toString()
}
