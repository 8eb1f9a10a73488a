/*
 * Records a swipe of the upcoming appointments list on the dashboard. The reference wraps the
 * DashboardViewModel directly, and currentValue tracks the appointments-switch event and returns
 * Unit.
 */
package ru.syrivel.lk.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.dashboard.model.DashboardViewModel

import unnamed.ResultSupplier

internal class TrackUpcomingAppointmentsListSwipe(receiver: DashboardViewModel) :
    FunctionReferenceImpl(
        0,
        receiver,
        DashboardViewModel::class.java,
        "trackUpcomingAppointmentsListSwipe",
        "trackUpcomingAppointmentsListSwipe()V",
        0
    ), ResultSupplier<Any?> {
    override fun currentValue(): Any =
        (receiver as DashboardViewModel).let {
            val eventData = AnalyticsEventsFactory.dashboardUpcomingAppointmentsSwitch
            // The event goes through surveyUseCase, the same tracking path used for the survey
            // list swipe.
            it.surveyUseCase.track(eventData)
            Unit
        }
}
