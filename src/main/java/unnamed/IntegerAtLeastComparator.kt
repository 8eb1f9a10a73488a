/*
 * Passes when the answer is greater than or equal to the reference.
 */
package unnamed

class IntegerAtLeastComparator : IntPairPredicate() {
    override fun test(answer: Int, reference: Int) = answer >= reference
}
