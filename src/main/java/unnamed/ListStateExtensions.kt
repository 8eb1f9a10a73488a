package unnamed

/**
 * Appends one item to the list a state holder keeps; with no list yet, the list becomes that item
 * alone.
 */
fun <T> StateHolder<List<T>>.applyToList(item: T) {
    value = (delegate ?: emptyList()) + item
}
