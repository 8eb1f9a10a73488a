/*
 * Single-method predicate; as a fun interface it accepts Kotlin lambdas.
 */
package unnamed

fun interface ValueFilter<T> {
    fun test(value: T): Boolean
}
