package unnamed

interface Function5<P1, P2, P3, P4, P5, R> : Function<R> {

    /**
     * R is the result type shared through kotlin.Function.
     */
    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5): R

}
