/*
 * Logs a dashboard banner tap with its description, then lets the banner controller handle
 * navigation.
 */
package ru.syrivel.lk.dashboard.view

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import android.view.View
import unnamed.NavigationTarget

internal class DashboardFragmentOnViewCreated25(
    private val receiver: DashboardFragment,
) : (NavigationTarget, String, Pair<View, String>) -> Unit{

    /**
     * The description only labels the analytics event; navigation uses target and args.
     */
    override fun invoke(target: NavigationTarget, description: String, args: Pair<View, String>) {
        receiver.viewModel.surveyUseCase.track(
            AnalyticsEventsFactory.configBannerDescription(description, AnalyticsEventsFactory.ConfigurableBannersFromSource.DASHBOARD)
        )
        // Each tap builds a new ConfigurableBannerAction bound to this fragment and passes it with
        // the target and the view/string pair.
        receiver.configurableBannerController.get().navigate(target, args, ConfigurableBannerAction(receiver))
    }
}
