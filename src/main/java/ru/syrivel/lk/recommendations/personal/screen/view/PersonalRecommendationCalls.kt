package ru.syrivel.lk.recommendations.personal.screen.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import io.reactivex.functions.Consumer

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent
import ru.syrivel.lk.common.navigation.appointments.destinations.main.AppointmentBookingBuilder
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.view.custom.AnimatedCheckBoxView

import unnamed.AnalyticsEvent
import unnamed.AppointmentAnalyticsEvents
import unnamed.BottomNavigationHost
import unnamed.FormattedServicePhoneUseCase
import unnamed.LiveDataHolder
import unnamed.SessionService
import unnamed.showInfoDialog as showDialog

/* The personal recommendation screen's calls in the form it writes them, over the members that hold them. */

/** A click is sent as the tracker's events are (the shown events drop a repeat). */
internal fun SessionService.trackEvent(event: AnalyticsEvent) = setListener(event)

/** The click of the banner's creative group; "Group" as the shown event sends it. */
internal fun AnalyticsEventsFactory.recommendationTargetGroupClick(group: AnalyticsEventsFactory.RecommendationsTestWithCreativeGroup) =
    AnalyticsEvent("Appointment Upcoming Screen_banner with recommendations_click", mapOf("Group" to group.name))

internal val AppointmentAnalyticsEvents.recommendationTapEvent get() = GoogleAnalyticsEvent("recommendation_tap")

/** The booking's appointment type (the builder's subtype) and its expected label. */
internal var AppointmentBookingBuilder.recordType: String?
    get() = subtype
    set(value) { subtype = value }

internal var AppointmentBookingBuilder.recordTypeExpected: String?
    get() = subtypeLabel
    set(value) { subtypeLabel = value }

internal fun BottomNavigationHost.openTab(data: BottomNavigationIntentData) = handleIntentData(data)

internal fun ActionBar.setHomeAsUpEnabled(enabled: Boolean) = setDisplayHomeAsUpEnabled(enabled)

internal fun ViewGroup.inflateView(layoutResId: Int, attachToRoot: Boolean): View =
    LayoutInflater.from(context).inflate(layoutResId, this, attachToRoot)

internal fun AnimatedCheckBoxView.animateCheckBox(text: String) = animateCheckBox(actionButtonText = text)

/** The progress is drawn by the outer circle in the line's colour; the inner circle takes the background colour. */
internal fun PercentageCircleView.updateProgress(
    progress: Int,
    progressLineColor: Int,
    progressBackgroundColor: Int,
    indicatorText: String?,
    progressBarContentDescription: String?
) = updateProgress(progress, progressBackgroundColor, progressLineColor, indicatorText, progressBarContentDescription)

/** The service phone's result (kind 2) into the screen's holder. */
internal fun ResultConsumer(holder: LiveDataHolder<Any>, kind: Int) = Consumer<Any> { holder.publish(it) }

internal fun Fragment.showInfoDialog(requestCode: Int, titleId: Int, messageId: Int, negativeButton: Int?, positiveButtonId: Int) =
    showDialog(requestCode = requestCode, titleId = titleId, contentId = messageId, positiveTitle = positiveButtonId, negativeTitle = negativeButton)

/** The view model's service phone, formatted. */
internal fun FormattedServicePhoneUseCase.getServicePhone() = requestCall()
