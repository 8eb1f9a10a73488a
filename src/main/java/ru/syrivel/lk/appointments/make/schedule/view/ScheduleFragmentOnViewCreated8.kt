/*
 * Jumps the schedule to its first available slot, as a reference to the view model's
 * moveToFirstAvailableSlot run through currentValue.
 */
package ru.syrivel.lk.appointments.make.schedule.view

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel

import unnamed.ResultSupplier

internal class ScheduleFragmentOnViewCreated8(receiver: ScheduleViewModel) :
    FunctionReferenceImpl(
        0,
        receiver,
        ScheduleViewModel::class.java,
        "moveToFirstAvailableSlot",
        "moveToFirstAvailableSlot()V",
        0
    ),
    ResultSupplier<Any?> {
    override fun currentValue(): Unit {
        val viewModel = this.receiver as ScheduleViewModel
        // The slot returned by findFirstAvailableSlot is passed straight on, with null as the
        // second argument.
        viewModel.moveToSlot(viewModel.findFirstAvailableSlot(), null)
    }
}
