/*
 * Pairs a state of a SuccessfulResult subtype with whether it is selected.
 */
package unnamed

interface SelectionItem<T : SuccessfulResult> {
    val state: T
    val isSelected: Boolean
}
