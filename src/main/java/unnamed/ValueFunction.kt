/*
 * One-argument function interface whose operator invoke allows the call syntax f(p1).
 */
package unnamed

interface ValueFunction<P1, R> : Function<R> {
    operator fun invoke(p1: P1): R
}
