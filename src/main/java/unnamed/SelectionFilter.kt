/*
 * Contract for checking whether a filter matches a given ValuePredicate.
 */
package unnamed

interface SelectionFilter {
    fun matches(predicate: ValuePredicate): Boolean
}
