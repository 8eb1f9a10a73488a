/*
 * Singleton comparator that uses natural ordering, whose reversed() returns the standard library's
 * reverse-order comparator.
 */
package unnamed

object AscendingOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = java.util.Collections.reverseOrder()
}
