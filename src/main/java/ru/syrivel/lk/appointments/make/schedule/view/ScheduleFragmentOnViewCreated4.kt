/*
 * Retries schedule loading after an error; it runs through ResultSupplier.currentValue as a
 * reference to the view model's retryAfterError.
 */
package ru.syrivel.lk.appointments.make.schedule.view

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel

import unnamed.ResultSupplier

internal class ScheduleFragmentOnViewCreated4(receiver: ScheduleViewModel) :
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
        // The error state is cleared first, and the additional loader reloads only while its
        // toggle is enabled.
        if (viewModel.additionalLoadingToggle.isEnabled()) {
            viewModel.additionalLoader.reload()
        }
    }
}
