/*
 * Supplies the provider's io scheduler, typed as Any, each time currentValue is called.
 */
package ru.syrivel.lk.data.dashboard.gateways

import unnamed.ResultSupplier
import unnamed.SchedulerProvider

internal class GetDashboardSchedulerFunction(private val schedulerProvider: SchedulerProvider) : ResultSupplier<Any> {

    override fun currentValue(): Any {
        return schedulerProvider.io()
    }
}
