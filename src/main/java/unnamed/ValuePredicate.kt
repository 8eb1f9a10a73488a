/*
 * A single-method test on a Comparison, so a lambda can implement it.
 */
package unnamed

fun interface ValuePredicate {

    fun matches(comparison: Comparison): Boolean
}
