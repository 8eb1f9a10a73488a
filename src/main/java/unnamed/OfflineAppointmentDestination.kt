/*
 * Builds the offline booking flow's list of destinations. The base requirement is given only the
 * OFFLINE category. build asks the router for the patient step, then for each chosen patient runs
 * OfflineBookingBuildReference on this object.
 */
package unnamed

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.navigation.appointments.destinations.main.AppointmentBookingBuilder
import ru.syrivel.lk.common.navigation.appointments.destinations.main.OfflineBookingBuildReference
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

/**
 * Only the OFFLINE category satisfies this requirement.
 */
class OfflineAppointmentDestination(
    mode: AppointmentCategoryTypeModel,
    val router: AppointmentDestinations
) : AppointmentBookingBuilder.ModeRequirement(
    mode,
    listOf(AppointmentCategoryTypeModel.OFFLINE)
) {
    /**
     * A read-only alias of the mode handed to the base requirement.
     */
    val categoryType: AppointmentCategoryTypeModel get() = mode

    /**
     * The patient step first, then the steps [OfflineBookingBuildReference] builds for the chosen
     * patient.
     */
    @Suppress("UNCHECKED_CAST")
    fun build(): List<DestinationData> = router.patientDestinations { patient: AppointmentPatientData ->
        OfflineBookingBuildReference(this).invoke(patient) as List<DestinationData>
    }
}
