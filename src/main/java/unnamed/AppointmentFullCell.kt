package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentFullModel

/**
 * The appointment preparation screen's view model. appointment is a var, so the model can be
 * swapped after construction (a sent questionnaire).
 */
class AppointmentFullCell(
    val analytics: EventTracker,
    var appointment: AppointmentFullModel,
    val isActive: Boolean
) : BaseViewModel() {

}
