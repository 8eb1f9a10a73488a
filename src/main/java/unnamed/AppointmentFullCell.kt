package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentFullModel

/**
 * appointmentModel is a var, so the cell's model can be swapped after construction.
 */
class AppointmentFullCell(
    val eventTracker: EventTracker?,
    var appointmentModel: AppointmentFullModel,
    val isActive: Boolean
) : BaseViewModel() {

}
