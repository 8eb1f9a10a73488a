/*
 * Tracks the dashboardNewResultsSwitch analytics event on the given view model when invoked, and
 * returns Unit with no other effect.
 */
package ru.syrivel.lk.dashboard.view

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.dashboard.model.DashboardViewModel

import unnamed.ResultSupplier

internal class OnViewCreated14(private val viewModel: DashboardViewModel) : ResultSupplier<Any?> {

    override fun currentValue(): Any? {
        viewModel.surveyUseCase.track(AnalyticsEventsFactory.dashboardNewResultsSwitch)
        return Unit
    }
}
