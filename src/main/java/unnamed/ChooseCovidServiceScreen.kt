/*
 * Describes the COVID step of appointment booking, which accepts only the COVID_TEST and
 * COVID_VACCINATION modes and passes them, with the current mode, to ModeRequirement. build() asks
 * the host for the patient destinations and hands it a CovidStepsReference over this screen.
 * buildArguments() then joins the chosen patient with values taken from chooseParams.
 */
package unnamed

import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.covid.common.choose.arguments.CommonChooseCovidServiceArguments
import ru.syrivel.lk.common.navigation.appointments.destinations.main.AppointmentBookingBuilder
import ru.syrivel.lk.common.navigation.appointments.destinations.main.CovidStepsReference
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

/**
 * host supplies the destination list, and chooseParams supplies the schedule data used in the
 * arguments.
 */
class ChooseCovidServiceScreen(
    val doctor: AppointmentDoctorData?,
    val host: AppointmentDestinations,
    val chooseParams: AppointmentScheduleArgs,
    mode: AppointmentCategoryTypeModel
) : AppointmentBookingBuilder.ModeRequirement(
    mode,
    listOf(
        AppointmentCategoryTypeModel.COVID_TEST,
        AppointmentCategoryTypeModel.COVID_VACCINATION
    )
) {
    /**
     * Here mode is the member inherited from ModeRequirement, because the constructor parameter is
     * not a property; the two leading numbers are passed as they stand.
     */
    fun buildArguments(patient: AppointmentPatientData): CommonChooseCovidServiceArguments =
        CommonChooseCovidServiceArguments(
            3,
            7,
            patient,
            chooseParams.source,
            chooseParams.openEvent,
            chooseParams.closeEvent,
            chooseParams.toMovingAppointmentData(),
            chooseParams.toScheduleDatesRangeData(),
            chooseParams.dashboardBanner,
            mode
        )

    /**
     * The patient step first, then the steps [CovidStepsReference] builds for the chosen patient.
     */
    fun build(): List<DestinationData> = host.patientDestinations(CovidStepsReference(this))
}
