/*
 * Nine-argument function contract producing an Instance; its parameters use fixed nullable types,
 * not the declared type parameters.
 */
package unnamed

interface NineArgAppointmentMakeFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> : ResultFunction<R> {
    fun aL2u3fEBzufTBCrjxExSp5UkhufQ4(
        p1: Long?,
        p2: Long?,
        p3: Any?,
        p4: Long?,
        p5: String?,
        p6: Long?,
        p7: Long?,
        p8: String?,
        p9: Boolean?
    ): Instance
}
