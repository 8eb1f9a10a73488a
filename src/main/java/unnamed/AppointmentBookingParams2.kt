/*
 * Groups the inputs for booking an appointment: ids, doctor details and date-time, plus optional
 * collaborators passed alongside them.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateTimeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

/**
 * mode is a bare constructor parameter, not a val, so the instance never keeps it.
 */
class AppointmentBookingParams2 internal constructor(
    val id: Long,
    val doctorName: String?,
    mode: AppointmentCategoryTypeModel,
    val clinicId: Long,
    val doctorSpeciality: String,
    val appointmentDateTime: DateTimeModel,
    val dateTimeHelper: DateTimeHelper?,
    val presenter: AppointmentsPresenter?,
    val stateHolder: ConfirmStep2UseCase?,
    val stateHolder11: StateHolder11?,
    val serviceHolder: ConfirmInOneStepUseCase?,
    val useCase: IsUserAuthorizedUseCase?
)
