/*
 * Opens the pediatrics vaccination screen from the dashboard: currentValue tracks the vaccination
 * button click through the fragment's view model, then follows the dashboard-to-vaccination
 * navigation action, and returns Unit.
 */
package ru.syrivel.lk.dashboard.view

import ru.avapeter.selfservice.R

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.dashboard.model.DashboardViewModel

import androidx.navigation.fragment.NavHostFragment
import unnamed.ResultSupplier

internal class OnClickPediatricsVaccination(receiver: DashboardFragment) :
    FunctionReferenceImpl(
        0,
        receiver,
        DashboardFragment::class.java,
        "onClickPediatricsVaccination",
        "onClickPediatricsVaccination()V",
        0
    ), ResultSupplier<Any?> {
    override fun currentValue(): Any = (receiver as DashboardFragment).let {
        val vm: DashboardViewModel = it.viewModel
        val eventData = AnalyticsEventsFactory.vaccinationForKidsButtonClick
        vm.surveyUseCase.track(eventData)
        // No Bundle is passed, so the vaccination screen starts without arguments from this click,
        // and the call adds no navigation options or extras.
        NavHostFragment.findNavController(it)
            .navigate(R.id.action_dashboard_to_pediatrics_vaccination, null, null, null)
        Unit
    }
}
