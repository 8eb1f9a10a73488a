/*
 * A closed set of three singleton kinds, so `when` checks over them can be exhaustive.
 */
package unnamed

sealed class SummaryItemKind {

    object Primary : SummaryItemKind()

    object Secondary : SummaryItemKind()

    object Tertiary : SummaryItemKind()
}
