/*
 * Merges seven dashboard sources into one dashboard state. As an RxJava Function7 it takes one
 * value per source and returns Loading, Empty or Content, typed as Any. The cards state drives the
 * decision, and the other six values are only checked for emptiness or passed through into
 * Content.
 */
package ru.syrivel.lk.data.dashboard.gateways

import ru.syrivel.lk.domain.dashboard.model.wrt.EcoResultModel
import unnamed.AppointmentModel
import unnamed.CardsState
import unnamed.ConfigurableBannerModel
import unnamed.DashboardBannersState
import unnamed.DashboardRepositoryImpl
import unnamed.DashboardState
import unnamed.ReferralsState

internal class GetDashboardMapperFunction(private val repository: DashboardRepositoryImpl) : io.reactivex.functions.Function7<CardsState, List<AppointmentModel>, List<AppointmentModel>, DashboardBannersState, ReferralsState, EcoResultModel, List<ConfigurableBannerModel>, Any> {

    override fun apply(
        p1: CardsState,
        firstList: List<AppointmentModel>,
        secondList: List<AppointmentModel>,
        p4: DashboardBannersState,
        p5: ReferralsState,
        p6: EcoResultModel,
        p7: List<ConfigurableBannerModel>,
    ): Any {
        return when (p1) {
            is CardsState.Empty -> DashboardState.Loading
            else -> {
                // Any CardsState other than Empty or Cards throws here.
                val cardsState = p1 as? CardsState.Cards
                    ?: throw IllegalStateException("Unexpected error while type casting the wrong result to successful")
                // Example: no cards, no appointments, referrals Empty, no phases and banners
                // Success with an empty list gives Empty. If banners are in any state other than
                // Success, Content is returned even though there is nothing to show.
                if (cardsState.cards.isEmpty() && secondList.isEmpty() && firstList.isEmpty()) {
                    val referralsEmpty = when (p5) {
                        is ReferralsState.Empty -> true
                        is ReferralsState.Referrals -> p5.referrals.groups.isEmpty()
                    }
                    // Nothing to show at all: report an empty dashboard
                    if (referralsEmpty && p6.phases.isEmpty() &&
                        p4 is DashboardBannersState.Success &&
                        p4.dashboardBanners.isEmpty()
                    ) {
                        return DashboardState.Empty
                    }
                }
                // Only the first configurable banner is passed on, or null when p7 is empty.
                DashboardState.Content(
                    cardsState.cards, cardsState.expanded, firstList,
                    secondList, p4, p5, p6,
                    p7.firstOrNull(),
                )
            }
        }
    }

}
