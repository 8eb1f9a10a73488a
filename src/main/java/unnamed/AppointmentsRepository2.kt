/*
 * Declares the scheduled-appointments backend calls: arrival status, loading, reloading, paging
 * and filtering, cancelling, booking and slot lookup. Every call but getScheduledAppointments
 * returns an untyped Single, so a caller must cast what it emits, as fetchPage does with
 * getDoctorSlots.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Single
import renrerel.kotlin.datetime.model.DateTimeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentsArrivalStatusModel
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentsListSortType
import ru.syrivel.lk.domain.common.patientType.PatientType

/**
 * The scheduled-appointments backend gateway (implemented by AppointmentsRepository3).
 */
interface AppointmentsRepository2 {

    fun updateArrivalStatus(id: Long, checkInStatus: AppointmentsArrivalStatusModel): Single<*>

    fun getScheduledAppointments(): Completable

    fun loadAppointmentsForPatient(id: Long, doctorType: PatientType): Single<*>

    fun loadAppointments(responsePatientId: String?, pageNumber: Int, sortType: AppointmentsListSortType): Single<*>

    val appointmentsStorage: Single<*>

    fun reloadAppointments(patientId: String?, pageNumber: Int, sortType: AppointmentsListSortType): Single<*>

    fun cancelAppointment(id: Long): Single<*>

    /**
     * fetchPage passes a page number and the search text here and casts the result to
     * Single<AppointmentsState>.
     */
    fun getDoctorSlots(mcId: Int, doctorId: String): Single<*>

    fun bookAppointment(
        mcId: Long,
        doctorId: Long?,
        specialty: Long?,
        email: String,
        selectedRecTimes: DateTimeModel,
        hasEvents: Boolean
    ): Single<*>

    fun filterAppointments(appointmentId: String, useAppointmentType: Boolean): Single<*>
}
