/*
 * Comparator base; subclasses decide a condition on two integers.
 */
package unnamed

abstract class IntPairPredicate : ConditionComparator {
    abstract fun test(first: Int, second: Int): Boolean
}
