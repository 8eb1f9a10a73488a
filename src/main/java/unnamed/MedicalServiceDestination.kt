/*
 * Builds the doctor-choice step of booking for the diagnostic and cosmetology categories; those
 * two categories and mode are handed to ModeRequirement. build asks the router for the patient
 * step and passes it a BuildNextStepsReference on this object. buildArguments combines a chosen
 * patient with the schedule arguments held in state.
 */
package unnamed

import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments
import ru.syrivel.lk.common.navigation.appointments.destinations.main.AppointmentBookingBuilder
import ru.syrivel.lk.common.navigation.appointments.destinations.main.BuildNextStepsReference
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

class MedicalServiceDestination(
  val doctorData: AppointmentDoctorData?,
  val router: AppointmentDestinations,
  val state: AppointmentScheduleArgs,
  mode: AppointmentCategoryTypeModel
) : AppointmentBookingBuilder.ModeRequirement(
  mode,
  listOf(AppointmentCategoryTypeModel.DIAGNOSTIC, AppointmentCategoryTypeModel.COSMETOLOGY)
) {

  /**
   * Everything except patientData and mode comes from state.
   */
  fun buildArguments(patientData: AppointmentPatientData): ChooseDoctorArguments {
    val source = state.source
    // The moving-appointment and date-range data are derived from state by its conversion methods.
    val movingAppointment = state.toMovingAppointmentData()
    val datesRangeData = state.toScheduleDatesRangeData()
    val dashboardBanner = state.dashboardBanner
    val openEvent = state.openEvent
    val closeEvent = state.closeEvent
    // mode here is the inherited ModeRequirement member, since the constructor parameter is not a
    // property. The numbers 3 and 7 are passed unchanged.
    return ChooseDoctorArguments(3, 7, patientData, source, openEvent, closeEvent,
        movingAppointment, datesRangeData, dashboardBanner, mode)
  }

  /**
   * The patient step first, then the steps [BuildNextStepsReference] builds for the chosen patient.
   */
  fun build(): List<DestinationData> = router.patientDestinations(BuildNextStepsReference(this))
}
