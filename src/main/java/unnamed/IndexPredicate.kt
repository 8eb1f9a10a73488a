/*
 * Declares a single-method check that accepts or rejects an integer index.
 */
package unnamed

interface IndexPredicate {
    fun test(index: Int): Boolean
}
