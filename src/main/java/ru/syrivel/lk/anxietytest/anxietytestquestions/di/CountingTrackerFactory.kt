/*
 * Builds a new CountingEventTracker from the injected session service on each invocation; the
 * ordered parameters passed in are not read.
 */
package ru.syrivel.lk.anxietytest.anxietytestquestions.di

import unnamed.CountingEventTracker
import unnamed.OrderedParams
import unnamed.SessionService
import unnamed.ValueFunction

internal class CountingTrackerFactory(
    private val sessionService: SessionService
) : ValueFunction<OrderedParams, CountingEventTracker> {

    override fun invoke(params: OrderedParams): CountingEventTracker {
        return CountingEventTracker(sessionService)
    }
}
