/*
 * Declares a result function whose makeAppointment call takes ten nullable values, including
 * clinic data, and returns an AppointmentHandle.
 */
package unnamed

import ru.syrivel.lk.appointments.make.common.model.AppointmentClinicData

interface AppointmentMakeFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> : ResultFunction<R> {
    fun makeAppointment(
        p1: Long?,
        p2: Long?,
        p3: Any?,
        p4: Long?,
        p5: String?,
        p6: AppointmentClinicData?,
        p7: Long?,
        p8: String?,
        p9: Boolean?,
        p10: Long?
    ): AppointmentHandle
}
