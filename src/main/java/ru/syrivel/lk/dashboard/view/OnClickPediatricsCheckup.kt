/*
 * Opens the pediatrics checkup screen from the dashboard: currentValue tracks the pediatric button
 * click through the fragment's view model, then follows the dashboard-to-checkup navigation
 * action, and returns Unit.
 */
package ru.syrivel.lk.dashboard.view

import ru.avapeter.selfservice.R

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.dashboard.model.DashboardViewModel

import androidx.navigation.fragment.NavHostFragment
import unnamed.ResultSupplier

internal class OnClickPediatricsCheckup(receiver: DashboardFragment) :
    FunctionReferenceImpl(
        0,
        receiver,
        DashboardFragment::class.java,
        "onClickPediatricsCheckup",
        "onClickPediatricsCheckup()V",
        0
    ), ResultSupplier<Any?> {
    override fun currentValue(): Any = (receiver as DashboardFragment).let {
        val vm: DashboardViewModel = it.viewModel
        val eventData = AnalyticsEventsFactory.pediatricButtonClick
        vm.surveyUseCase.track(eventData)
        // Tracking runs first, so the event is already sent even if navigate throws, for example
        // when the current destination has no such action.
        NavHostFragment.findNavController(it)
            .navigate(R.id.action_dashboard_to_pediatrics_checkup, null, null, null)
        Unit
    }
}
