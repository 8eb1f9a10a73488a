/*
 * Exposes the view model's suppressDatesHighlight as a ResultSupplier that clears
 * isDatesHighlightAllowed and returns Unit.
 */
package ru.syrivel.lk.appointments.make.schedule.view

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel

import unnamed.ResultSupplier

internal class SuppressDatesHighlightAction(viewModel: ScheduleViewModel) :
    FunctionReferenceImpl(0, viewModel, ScheduleViewModel::class.java, "suppressDatesHighlight", "suppressDatesHighlight()V", 0), ResultSupplier<Any?> {

    /**
     * Once cleared, IsNeedDatesHighlightSupplier reports false until something sets the flag
     * again.
     */
    override fun currentValue(): Any {
        (receiver as ScheduleViewModel).isDatesHighlightAllowed = false
        return Unit
    }
}
