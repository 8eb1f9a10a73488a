package unnamed

/**
 * A two-argument function whose result type is the R of ResultFunction.
 */
interface BinaryTransform<P1, P2, R> : ResultFunction<R> {
    fun apply(param1: P1, param2: P2): R
}
