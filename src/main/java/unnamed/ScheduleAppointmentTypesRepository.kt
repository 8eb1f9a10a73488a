/*
 * Loads appointment types from the schedule API, maps the response and unwraps the mapped value
 * into a Single; both methods send the same request and differ only in the care unit id.
 */
package unnamed

import ru.syrivel.lk.data.schedule.api.services.ScheduleApiService
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.common.patientType.PatientType

class ScheduleAppointmentTypesRepository(
  private val api: ScheduleApiService,
  private val mapper: AppointmentTypeMapper
) : AppointmentsLoader2 {

  /**
   * Sends null as the care unit id; the mode goes out twice, as the string ONLINE for ONLINE and
   * OFFLINE for any other value, and as the enum itself.
   */
  override fun loadAppointments(
    doctorSpeciality: String,
    doctorType: PatientType,
    orgStructId: Long?,
    mode: AppointmentCategoryTypeModel
  ) = api.getScheduleAppointmentTypes(null,
                                      doctorSpeciality,
                                      doctorType.name,
                                      orgStructId,
                                      if (mode == AppointmentCategoryTypeModel.ONLINE) "ONLINE" else "OFFLINE",
                                      mode)
      .map(mapper)
      .flatMap { it.toSingle() }

  /**
   * Same request, but with the given care unit id, which may itself be null.
   */
  override fun loadAppointmentsByDoctor(
    careUnitId: String?,
    doctorSpeciality: String,
    doctorType: PatientType,
    orgStructId: Long?,
    mode: AppointmentCategoryTypeModel
  ) = api.getScheduleAppointmentTypes(careUnitId,
                                      doctorSpeciality,
                                      doctorType.name,
                                      orgStructId,
                                      if (mode == AppointmentCategoryTypeModel.ONLINE) "ONLINE" else "OFFLINE",
                                      mode)
      .map(mapper)
      .flatMap { it.toSingle() }
}
