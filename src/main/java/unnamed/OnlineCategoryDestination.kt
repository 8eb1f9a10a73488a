package unnamed

import ru.syrivel.lk.common.navigation.appointments.destinations.main.AppointmentBookingBuilder
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

/**
 * Only the ONLINE category satisfies this requirement. The navigator may be null.
 */
class OnlineCategoryDestination(
    mode: AppointmentCategoryTypeModel,
    router: AppointmentDestinations?
) : AppointmentBookingBuilder.ModeRequirement(
    mode,
    listOf(AppointmentCategoryTypeModel.ONLINE)
) {
    val navigator: AppointmentDestinations? = router
}
