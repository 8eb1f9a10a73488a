/*
 * Follows the same retry path as a reference to retryAfterError: currentValue clears the view
 * model's error state and then reloads the schedule.
 */
package ru.syrivel.lk.appointments.make.schedule.view

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel

import unnamed.ResultSupplier

internal class ScheduleFragmentOnViewCreated5(receiver: ScheduleViewModel) :
    FunctionReferenceImpl(
        0,
        receiver,
        ScheduleViewModel::class.java,
        "retryAfterError",
        "retryAfterError()V",
        0
    ),
    ResultSupplier<Any?> {
    override fun currentValue(): Unit {
        val viewModel = this.receiver as ScheduleViewModel
        viewModel.resetErrorState()
        viewModel.scheduleLoader.reload()
        // When additionalLoadingToggle is disabled, additionalLoader is left untouched and only
        // the schedule reload happens.
        if (viewModel.additionalLoadingToggle.isEnabled()) {
            viewModel.additionalLoader.reload()
        }
    }
}
