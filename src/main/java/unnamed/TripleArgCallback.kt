package unnamed

/**
 * Three-argument function type that is also a ResultFunction of R.
 */
interface TripleArgCallback<P1, P2, P3, R> : ResultFunction<R> {
    fun invoke(p1: P1, p2: P2, p3: P3): R
}
