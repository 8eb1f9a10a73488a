/*
 * Each currentValue call passes the fixed openingSlots analytics event to the fragment view
 * model's sessionService.setListener, and nothing else happens.
 */
package ru.syrivel.lk.appointments.make.schedule.view

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import unnamed.ResultSupplier

internal class ScheduleFragmentOnExpandSlots(private val fragment: ScheduleFragment) : ResultSupplier<Unit> {

    override fun currentValue() = fragment.viewModel.sessionService.setListener(AnalyticsEventsFactory.OpeningSlotsEvents.openingSlots)
}
