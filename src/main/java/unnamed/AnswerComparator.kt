package unnamed

/** Checks whether the answer is greater than the reference value. */
class AnswerComparator : IntPairPredicate() {

    /**
     * The comparison is strict, so equal values fail. For example, test(5, 5) is false and test(6,
     * 5) is true.
     */
    override fun test(answer: Int, reference: Int): Boolean = answer > reference
}
