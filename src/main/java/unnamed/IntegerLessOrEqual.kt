/*
 * Predicate that is true when the answer is at most the reference, including when they are equal.
 */
package unnamed

class IntegerLessOrEqual : IntPairPredicate() {
    override fun test(answer: Int, reference: Int): Boolean {
        return answer <= reference
    }
}
