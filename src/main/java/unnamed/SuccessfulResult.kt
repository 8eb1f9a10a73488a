/*
 * A list node that reports itself as its own state and is always selected.
 */
package unnamed

class SuccessfulResult : ActiveListNode(), SelectionItem<SuccessfulResult> {
    override val state: SuccessfulResult get() = this
    override val isSelected: Boolean get() = true
    override fun toString(): String = super.toString()
}
