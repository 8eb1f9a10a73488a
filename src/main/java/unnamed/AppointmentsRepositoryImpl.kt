/*
 * Adapts the service to the AppointmentsRepository contract: fetchAppointments passes its three
 * arguments unchanged to reloadAppointments and returns that Single cast to
 * Single<AppointmentsState>.
 */
package unnamed

import io.reactivex.Single
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentsListSortType

class AppointmentsRepositoryImpl(private val service: AppointmentsRepository2) : AppointmentsRepository {
    override fun fetchAppointments(
        appointmentId: String,
        appointmentTypeId: Int,
        type: AppointmentsListSortType
    ): Single<AppointmentsState> {
        return service.reloadAppointments(appointmentId, appointmentTypeId, type) as Single<AppointmentsState>
    }
}
