package ru.syrivel.lk.dashboard.view

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.dashboard.model.DashboardViewModel

import unnamed.ResultSupplier
import unnamed.VoidResult

/**
 * Only reports the banner-switch event; holds the view model, not the fragment.
 */
internal class OnViewCreated13(private val viewModel: DashboardViewModel) : ResultSupplier {

    override fun currentValue(): Any? {
        viewModel.analyticsTracker.reportEvent(AnalyticsEventsFactory.dashboardBannerSwitch)
        return VoidResult.INSTANCE
    }
}
