/*
 * Declares the schedule data source: paged schedule lists, doctor slots and a schedule over a date
 * range. Each call returns an RxJava internal single operator typed with wildcards, so the
 * signature gives callers no element type. Most filters are nullable, so callers may omit them.
 * Sort type is required for lists, and patient and appointment types are required for slots.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap
import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.schedule.model.ScheduleListSortType

interface ScheduleRepository {

    /**
     * Takes a page number plus an optional date and filters, with exactly the same parameters as
     * loadSchedulePage.
     */
    fun loadScheduleList(
        page: Int,
        date: DateModel?,
        department: Long?,
        service: List<*>?,
        patientType: PatientType?,
        patientId: String?,
        sortType: ScheduleListSortType,
        appointmentType: BookingAppointmentType?,
        medicId: String?,
        branchId: String?,
        categoryType: AppointmentCategoryTypeModel?,
        enabled: Boolean?
    ): SingleFlatMap<*, *>

    /**
     * Its signature matches loadScheduleList, so only the implementation tells the two results
     * apart.
     */
    fun loadSchedulePage(
        page: Int,
        date: DateModel?,
        department: Long?,
        service: List<*>?,
        patientType: PatientType?,
        patientId: String?,
        sortType: ScheduleListSortType,
        appointmentType: BookingAppointmentType?,
        medicId: String?,
        branchId: String?,
        categoryType: AppointmentCategoryTypeModel?,
        enabled: Boolean?
    ): SingleFlatMap<*, *>

    /**
     * Only patient type and appointment type must be given; doctor, branch, department and service
     * may be null.
     */
    fun loadSlots(
        doctorId: String?,
        patientType: PatientType,
        appointmentType: BookingAppointmentType,
        branchId: String?,
        department: Long?,
        service: List<*>?
    ): SingleFlatMap<*, *>

    /**
     * Both range bounds may be null, and unlike the other methods it returns a SingleMap.
     */
    fun loadSchedule(
        start: DateModel?,
        end: DateModel?,
        doctorId: String?,
        branchId: String?,
        departmentId: Long?,
        service: List<*>?,
        patientType: PatientType?,
        userId: String?,
        appointmentType: BookingAppointmentType?,
        categoryType: AppointmentCategoryTypeModel?
    ): SingleMap<*, *>
}
