/*
 * Ties a booking mode to AppointmentDestinations and builds the navigation route from them. It
 * passes itself to OnlineBookingBuildReference, so the steps built for each patient see this mode.
 */
package unnamed

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.navigation.appointments.destinations.main.AppointmentBookingBuilder
import ru.syrivel.lk.common.navigation.appointments.destinations.main.OnlineBookingBuildReference
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

/**
 * Only the ONLINE category satisfies this requirement.
 */
class OnlineCategoryDestination(
    mode: AppointmentCategoryTypeModel,
    router: AppointmentDestinations
) : AppointmentBookingBuilder.ModeRequirement(
    mode,
    listOf(AppointmentCategoryTypeModel.ONLINE)
) {
    /**
     * Kept as a property so that build can reach the destinations after construction.
     */
    val navigator: AppointmentDestinations = router

    /**
     * Exposes the base class's mode under the name categoryType.
     */
    val categoryType: AppointmentCategoryTypeModel get() = mode

    /**
     * The patient step first, then the steps [OnlineBookingBuildReference] builds for the chosen
     * patient.
     */
    @Suppress("UNCHECKED_CAST")
    fun build(): List<DestinationData> = navigator.patientDestinations { patient: AppointmentPatientData ->
        OnlineBookingBuildReference(this).invoke(patient) as List<DestinationData>
    }
}
