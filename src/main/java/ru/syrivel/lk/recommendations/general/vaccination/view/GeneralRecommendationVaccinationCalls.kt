package ru.syrivel.lk.recommendations.general.vaccination.view

import androidx.appcompat.app.ActionBar

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory

import unnamed.AnalyticsEvent
import unnamed.Countable
import unnamed.DelegatesAdapter
import unnamed.EventTracker

/* The vaccination list screen's calls in the form it writes them, over the members that hold them. */

internal var ActionBar.backButtonEnabled: Boolean
    get() = displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0
    set(enabled) = setDisplayHomeAsUpEnabled(enabled)

internal val AnalyticsEventsFactory.APPOINTMENT_RECOMMENDATIONS_SCREEN_VACCINATION_CLICK: AnalyticsEvent
    get() = appointmentRecommendationsScreenVaccinationClick

internal fun EventTracker.trackScreenClickAction(event: AnalyticsEvent) = track(event)

@Suppress("UNCHECKED_CAST")
internal fun DelegatesAdapter.set(cells: List<Any>) {
    items = cells as List<Countable>
}
