/*
 * Opens the pediatrics growth list from the dashboard: currentValue tracks the growth diary button
 * click through the fragment's view model, then follows the dashboard-to-growth-list navigation
 * action, and returns Unit.
 */
package ru.syrivel.lk.dashboard.view

import ru.avapeter.selfservice.R

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.dashboard.model.DashboardViewModel

import androidx.navigation.fragment.NavHostFragment
import unnamed.ResultSupplier

internal class OnClickPediatricsGrowth(receiver: DashboardFragment) :
    FunctionReferenceImpl(
        0,
        receiver,
        DashboardFragment::class.java,
        "onClickPediatricsGrowth",
        "onClickPediatricsGrowth()V",
        0
    ), ResultSupplier<Any?> {
    override fun currentValue(): Any = (receiver as DashboardFragment).let {
        val vm: DashboardViewModel = it.viewModel
        val eventData = AnalyticsEventsFactory.growthDiaryButtonClick
        vm.surveyUseCase.track(eventData)
        // The three nulls mean the growth list gets no arguments, no navigation options and no
        // navigator extras.
        NavHostFragment.findNavController(it)
            .navigate(R.id.action_dashboard_to_pediatrics_growth_list, null, null, null)
        Unit
    }
}
