/*
 * Passes the pediatrics section's collapse toggle into the view model: invoke writes the boolean
 * straight to pediatricsCollapseState and sends no analytics event.
 */
package ru.syrivel.lk.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.dashboard.model.DashboardViewModel

import unnamed.ValueFunction

internal class OnPediatricsCollapseClick(receiver: DashboardFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        DashboardFragment::class.java,
        "onPediatricsCollapseClick",
        "onPediatricsCollapseClick(Z)V",
        0
    ), ValueFunction<Boolean, Any?> {
    override fun invoke(value: Boolean): Any? = (receiver as DashboardFragment).let {
        val vm: DashboardViewModel = it.viewModel

        // The value is written as given, with no comparison against the current state.
        vm.pediatricsCollapseState.setValue(value)
    }
}
