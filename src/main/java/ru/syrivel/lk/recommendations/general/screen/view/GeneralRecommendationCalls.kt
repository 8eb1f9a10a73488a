package ru.syrivel.lk.recommendations.general.screen.view

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory

import unnamed.AnalyticsEvent
import unnamed.BookingDestinationBuilder
import unnamed.EventTracker
import unnamed.Countable
import unnamed.GeneralRecommendationsAdapter
import unnamed.SchedulerProvider

/* The general recommendation screen's calls in the form it writes them, over the members that hold them. */

internal fun BookingDestinationBuilder.source(source: AnalyticsEventsFactory.SuccessfulConfirmationSource) = create(source)

internal fun EventTracker.trackEvent(event: AnalyticsEvent) = track(event)

internal fun SchedulerProvider.getBackgroundScheduler() = io()

internal fun SchedulerProvider.getObserveScheduler() = main()

internal fun GeneralRecommendationsAdapter.submitItems(cells: List<Countable>) {
    items = cells
}
