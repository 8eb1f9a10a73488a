package unnamed

/**
 * A two-argument function whose result type is the R of kotlin.Function.
 */
interface BinaryTransform<P1, P2, R> : Function<R> {
    fun apply(param1: P1, param2: P2): R
}
