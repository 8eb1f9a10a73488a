package ru.syrivel.lk.dashboard.view

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import unnamed.NavigationTarget

internal class DashboardFragmentOnViewCreated25(
    private val receiver: DashboardFragment,
) : (NavigationTarget, String, Pair<String?,String?>) -> Unit{

    /**
     * The description only labels the analytics event; navigation uses target and args, and either
     * half of args may be null.
     */
    override fun invoke(target: NavigationTarget, description: String, args: Pair<String?, String?>) {
        receiver.viewModel.surveyUseCase.track(
            AnalyticsEventsFactory.configBannerDescription(description, AnalyticsEventsFactory.ConfigurableBannersFromSource.DASHBOARD)
        )
        receiver.configurableBannerController.get().navigate(target, args, ConfigurableBannerAction(receiver))
    }
}
