/*
 * Declares the appointment operations: updating arrival status, loading, paging, reloading and
 * searching lists, cancelling, fetching doctor slots and booking. Most methods return an untyped
 * SingleFlatMap, a deferred single result whose element type the signature leaves open. The
 * scheduled and history lists come back as feed objects instead.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap
import renrerel.kotlin.datetime.model.DateTimeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentsArrivalStatusModel
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentsListSortType
import ru.syrivel.lk.domain.common.patientType.PatientType

interface AppointmentsGateway {

  fun updateArrivalStatus(appointmentId: Long, arrivalStatus: AppointmentsArrivalStatusModel): SingleFlatMap<*, *>

  fun getScheduledAppointments(): ScheduledAppointmentsFeed

  fun loadAppointmentsForPatient(patientId: Long, patientType: PatientType): SingleFlatMap<*, *>

  fun loadAppointments(query: String, page: Int, sortType: AppointmentsListSortType): SingleFlatMap<*, *>

  fun getHistoryAppointments(): AppointmentsHistoryFeed

  fun reloadAppointments(query: String, page: Int, sortType: AppointmentsListSortType): SingleFlatMap<*, *>

  fun cancelAppointment(id: Long): SingleFlatMap<*, *>

  fun getDoctorSlots(doctorId: Int, serviceId: String): SingleFlatMap<*, *>

  /**
   * slotId and specialty are nullable, so a booking can be requested without either of them.
   */
  fun bookAppointment(
    id: Long,
    slotId: Long?,
    specialty: Long?,
    comment: String,
    date: DateTimeModel,
    isConfirmed: Boolean
  ): SingleFlatMap<*, *>

  fun searchAppointments(query: String, refresh: Boolean): SingleFlatMap<*, *>
}
