/*
 * Delegates each currentValue call straight to ScheduleViewModel.onStartLoading, adding no work of
 * its own.
 */
package ru.syrivel.lk.appointments.make.schedule.view

import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel
import unnamed.ResultSupplier

internal class ScheduleFragmentLoadNextPage(
    private val viewModel: ScheduleViewModel
) : ResultSupplier<Unit> {

    override fun currentValue() = viewModel.onStartLoading()
}
