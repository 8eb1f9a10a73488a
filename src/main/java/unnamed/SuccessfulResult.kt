package unnamed

/**
 * Always reports itself as selected and returns itself as its state.
 */
class SuccessfulResult : ActiveListNode(), SelectionItem {
    override fun getState(): SuccessfulResult = this
    override fun isSelected(): Boolean = true
    override fun toString(): String = super.toString()
}
