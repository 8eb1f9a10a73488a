/*
 * Dashboard adapter that renders appointment and survey cells through two delegates added to the
 * inherited delegatesManager, and diffs item changes with ItemDiffCallback. Appointment clicks
 * pass a Long id outward and survey clicks pass AppointmentSurveyArguments. Both delegates share
 * the same doctorPhotoDelegate.
 */
package unnamed

import ru.syrivel.lk.appointments.survey.survey.arguments.AppointmentSurveyArguments
import ru.syrivel.lk.dashboard.view.adapter.delegates.appointments.DashboardAppointmentsListCellDelegate
import ru.syrivel.lk.dashboard.view.adapter.delegates.survey.DashboardSurveyListCellDelegate

/**
 * Адаптер приемов и опросов на главной
 */
class AppointmentsAdapter(
    doctorPhotoDelegate: DoctorPhotoLoader,
    onAppointmentClick: (Long) -> Unit,
    onSurveyClick: (AppointmentSurveyArguments) -> Unit
) : ItemsAdapter(ItemDiffCallback()) {

    /**
     * Delegates are added in init, which runs during construction, so both are present before any
     * item is bound.
     */
    init {
        delegatesManager.addDelegate(
            DashboardAppointmentsListCellDelegate(
                onAppointmentClick = onAppointmentClick,
                doctorPhotoDelegate = doctorPhotoDelegate
            )
        )

        delegatesManager.addDelegate(
            DashboardSurveyListCellDelegate(
                onSurveyClick = onSurveyClick,
                doctorPhotoDelegate = doctorPhotoDelegate
            )
        )
    }
}
