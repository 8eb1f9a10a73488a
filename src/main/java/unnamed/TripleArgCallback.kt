package unnamed

/**
 * Three-argument function type that is also a Function of R.
 */
interface TripleArgCallback<P1, P2, P3, R> : Function<R> {
    fun invoke(p1: P1, p2: P2, p3: P3): R
}
