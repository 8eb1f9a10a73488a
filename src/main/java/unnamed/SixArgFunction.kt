/*
 * Declares a six-argument buildSlot returning ChooseDoctorCurrentData, extending Kotlin's Function
 * marker interface.
 */
package unnamed

import ru.syrivel.lk.appointments.make.doctors.choose.model.ChooseDoctorViewModel

internal interface SixArgFunction<P1:Any, P2:Any, P3:Any, P4:Any, P5:Any, P6:Any, out R:Any>:Function<R> {
    fun buildSlot(p1: P1, p2:P2, p3:P3, p4:P4, p5:P5, p6:P6):ChooseDoctorViewModel.ChooseDoctorCurrentData
}
