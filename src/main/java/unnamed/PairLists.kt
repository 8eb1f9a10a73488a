package unnamed

/**
 * The list of (span, pattern) pairs SpannableHelper.applySpansFromPairs takes.
 */
object PairLists {
    fun <T> listOfItems(vararg items: T): List<T> = items.toList()
}
