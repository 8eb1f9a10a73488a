/*
 * Records a swipe of the dashboard survey list. This reference wraps the DashboardViewModel itself
 * rather than the fragment. currentValue only tracks the survey-switch event through the view
 * model's survey use case, then returns Unit.
 */
package ru.syrivel.lk.dashboard.view

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.dashboard.model.DashboardViewModel

import unnamed.ResultSupplier

internal class TrackSurveyListSwipe(receiver: DashboardViewModel) :
    FunctionReferenceImpl(
        0,
        receiver,
        DashboardViewModel::class.java,
        "trackSurveyListSwipe",
        "trackSurveyListSwipe()V",
        0
    ), ResultSupplier<Any?> {
    override fun currentValue(): Any =
        (receiver as DashboardViewModel).let {
            val eventData = AnalyticsEventsFactory.dashboardSurveySwitch
            it.surveyUseCase.track(eventData)
            Unit
        }
}
