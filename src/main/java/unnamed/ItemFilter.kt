package unnamed

/**
 * Interface for classes that provides functionality to filter items.
 */
interface ItemFilter {
    /**
     * Filters items using the given predicate.
     * @param items collection of filtered items
     * @param predicate function that defines filter conditions
     */
    fun matches(items: List<SelectionFilter>, predicate: (SelectionFilter) -> Boolean): Boolean
}
