/*
 * A callable type that takes four arguments, returns R and can be invoked with call syntax.
 */
package unnamed

interface QuadFunction<P1, P2, P3, P4, R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
