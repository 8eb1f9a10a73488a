/*
 * Exposes the view model's isNeedDatesHighlight as a ResultSupplier returning a boxed Boolean.
 */
package ru.syrivel.lk.appointments.make.schedule.view

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel

import unnamed.ResultSupplier

internal class IsNeedDatesHighlightSupplier(viewModel: ScheduleViewModel) :
    FunctionReferenceImpl(0, viewModel, ScheduleViewModel::class.java, "isNeedDatesHighlight", "isNeedDatesHighlight()Z", 0), ResultSupplier<Any?> {

    override fun currentValue(): Any {
        val viewModel = receiver as ScheduleViewModel
        // True only when highlighting is both allowed and requested; SuppressDatesHighlightAction
        // clearing the allowed flag makes this false whatever was requested.
        return java.lang.Boolean.valueOf(viewModel.isDatesHighlightAllowed && viewModel.isDatesHighlightRequested)
    }
}
