package unnamed

// Orders elements in the reverse of their natural ordering.
object NaturalOrderComparator : Comparator<Comparable<Any>> {
    /**
     * Arguments are swapped, so compare(1, 2) is positive and larger elements sort first.
     */
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> = ReversedNaturalOrderComparator
}

/** The natural order itself (kotlin.comparisons' comparator), which reversing the reverse order gives. */
private val ReversedNaturalOrderComparator: Comparator<Comparable<Any>> = naturalOrder()
