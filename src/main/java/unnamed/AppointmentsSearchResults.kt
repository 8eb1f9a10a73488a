package unnamed

import io.reactivex.Single
import ru.syrivel.lk.common.util.joinDoctorSpecialities

// The visits search's page source and page mapping (ProductsPagedSearchDelegate, as AppointmentsSearchModule wires it:
// AppointmentsSearchRepository over the appointments repository, StateHolder8 over the list's date-time builder).

/** One page of the visits matching the text (AppointmentsRepository3.getDoctorSlots runs searchForAppointments). */
internal fun AppointmentsRepository2?.fetchPage(page: Int, query: String): Single<AppointmentsState> =
    @Suppress("UNCHECKED_CAST")
    (this!!.getDoctorSlots(page, query) as Single<AppointmentsState>)

/** A found page as list cells (the visits list's cells); any other state is an empty page. */
internal fun StateHolder8.convertToLegacy(state: AppointmentsState): PagedContentData {
    if (state !is AppointmentsState.Success) return PagedContentData(0, emptyList())
    val items = state.appointments.map { appointment ->
        val specialities = appointment.doctorSpecialities.specialitiesFor(appointment.patientType)
        AppointmentListItem(
            value.formatText(appointment),
            appointment.inRoom,
            appointment.id,
            appointment.doctorPhoto ?: "",
            appointment.doctorName.orEmpty(),
            specialities,
            appointment.doctorName ?: "",
            joinDoctorSpecialities(specialities),
            appointment.id,
            appointment.appointmentTypeTitle,
            value.formatStyled(appointment),
            appointment.type,
            appointment.type.telemed,
            appointment.status.isPlanned(),
            appointment.dateTime.timeMillis,
            appointment.dateTime.timeMillis + appointment.duration * 60_000L,
            "",
            appointment.postInterview,
            appointment.preInterview,
            appointment.telemedLink
        )
    }
    return PagedContentData(state.totalPage, items)
}
