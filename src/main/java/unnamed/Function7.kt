package unnamed

/**
 * Callers using named arguments must write param1 first, then p2 to p7.
 */
interface Function7<P1, P2, P3, P4, P5, P6, P7, R> : Function<R> {
    /**
     * Calculates the result
     *
     * @return the result
     */
    operator fun invoke(
        param1: P1, p2: P2, p3: P3,
        p4: P4, p5: P5, p6: P6,
        p7: P7
    ): R
}
