/*
 * Exposes a stored Int directly as the view type; bind does nothing.
 */
package unnamed

class IntValueWrapper(val value: Int) : ViewTypedItem {
    override fun getViewType(): Int = value

    override fun bind() {

    }
}
