/*
 * Holds one feed; as a data class, it compares by value and offers copy().
 */
package unnamed

data class SectionSelectionState(val feed: Feed)
