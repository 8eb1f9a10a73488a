package unnamed

/** Checks whether the answer is less than the reference value. */
class LessThanComparator : IntPairPredicate() {
    /**
     * The comparison is strict, so equal values fail. For example, test(5, 5) is false and test(4,
     * 5) is true.
     */
    override fun test(answer: Int, reference: Int): Boolean = answer < reference
}
