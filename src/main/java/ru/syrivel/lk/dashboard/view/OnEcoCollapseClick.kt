/*
 * Reacts to the eco section's collapse toggle: invoke stores the new boolean through the
 * collapse-state use case's gateway and, only when the value is true, also tracks a close event.
 */
package ru.syrivel.lk.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.dashboard.model.DashboardViewModel

import unnamed.ValueFunction

internal class OnEcoCollapseClick(receiver: DashboardFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        DashboardFragment::class.java,
        "onEcoCollapseClick",
        "onEcoCollapseClick(Z)V",
        0
    ), ValueFunction<Boolean, Any?> {
    override fun invoke(value: Boolean): Any? = (receiver as DashboardFragment).let {
        val vm: DashboardViewModel = it.viewModel

        vm.dashboardEcoSetCollapseStateUseCase
            .gateway.setPinEnabled(value)

        // A false value still updates the stored state but sends no analytics event.
        if (value) {
            val eventData = AnalyticsEventsFactory.dashboardReproductionClose
            vm.surveyUseCase.track(eventData)
        }
    }
}
