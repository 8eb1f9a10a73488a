package ru.syrivel.lk.data.dashboard.gateways

import unnamed.Action
import unnamed.SchedulerProvider

internal class GetDashboardSchedulerFunction(private val schedulerProvider: SchedulerProvider) : Action {

    /**
     * A new call returns the IO scheduler each time, so dashboard loading runs off the main
     * thread.
     */
    override fun currentValue(): Any {
        return schedulerProvider.io()
    }
}
