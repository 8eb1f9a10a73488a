/*
 * State of the cards section: either Empty, or summary items with an expanded flag.
 */
package unnamed

sealed class CardsState {
    object Empty : CardsState()
    class Cards(val expanded: Boolean, val cards: List<SummarySectionItem>) : CardsState()
}
