/*
 * Three screen states: Loading, Empty, and Content, which bundles results, appointments, banners,
 * referrals, an eco result and optional extras.
 */
package unnamed

import ru.syrivel.lk.domain.dashboard.model.wrt.EcoResultModel

sealed class DashboardState {

    object Loading : DashboardState()

    object Empty : DashboardState()

    /**
     * A plain class, so instances compare by reference; extras is its only nullable field.
     */
    class Content(
        val latestResults: List<SummarySectionItem>,
        val isSurveyPending: Boolean,
        val currentAppointments: List<AppointmentModel>,
        val surveyAppointments: List<AppointmentModel>,
        val banners: DashboardBannersState,
        val referrals: ReferralsState,
        val eco: EcoResultModel,
        val extras: ConfigurableBannerModel?,
    ) : DashboardState()

}
