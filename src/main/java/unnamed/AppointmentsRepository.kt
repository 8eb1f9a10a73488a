/*
 * Declares a source of appointments, fetched by query text, page number and sort type as one
 * Single.
 */
package unnamed


import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentsListSortType

interface AppointmentsRepository {

    fun fetchAppointments(query: String, page: Int, sortType: AppointmentsListSortType): Single<AppointmentsState>
}
