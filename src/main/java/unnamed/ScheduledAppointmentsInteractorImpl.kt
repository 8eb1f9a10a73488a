/*
 * Passes appointment list requests straight to the repository with the same patient, segment and
 * sort arguments.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentsListSortType

class ScheduledAppointmentsInteractorImpl(
    val repository: ScheduledAppointmentsRepository
) : ScheduledAppointmentsInteractor {
    override fun fetchAppointments(patientId: String, segmentId: Int, sortType: AppointmentsListSortType): RxSingle<AppointmentsPage> {
        return repository.loadAppointments(patientId, segmentId, sortType)
    }
}
