/*
 * Extends Kotlin's Function with an integer arity that every implementation must supply.
 */
package unnamed

interface ArityFunction<R> : Function<R> {
    val arity: Int
}
