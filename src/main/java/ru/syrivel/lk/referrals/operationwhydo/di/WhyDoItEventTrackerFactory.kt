/*
 * A factory function that ignores its OrderedParams and builds a new WhyDoItEventTracker around
 * the injected EventTracker on each call.
 */
package ru.syrivel.lk.referrals.operationwhydo.di

import unnamed.OrderedParams
import unnamed.EventTracker
import unnamed.WhyDoItEventTracker

internal class WhyDoItEventTrackerFactory(private val service: EventTracker) : (OrderedParams) -> WhyDoItEventTracker {
    override fun invoke(params: OrderedParams) = WhyDoItEventTracker(service)
}
