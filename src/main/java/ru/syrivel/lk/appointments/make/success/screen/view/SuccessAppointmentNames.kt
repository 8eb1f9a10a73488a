package ru.syrivel.lk.appointments.make.success.screen.view

import android.view.View

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.success.common.PreparationMetadata
import ru.syrivel.lk.appointments.make.success.screen.arguments.SuccessAppointmentArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.custom.doctor.DoctorViewMetadata
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesNavigationData

import unnamed.AppointmentInfo
import unnamed.ViewHelpers
import unnamed.ValueProvider4

/*
 * The success screen reads its arguments and click payloads under the names below; each stands for the field that
 * ConfirmAppointmentFragment and SuccessAppointmentCellBuilder fill.
 */

/** Set when the booking moved an existing appointment (the confirmation passes isMoving here). */
internal val SuccessAppointmentArguments.appointmentMove: Boolean get() = hasDiscount

internal val SuccessAppointmentArguments.doctorName: String get() = title.orEmpty()

/** The doctor's photo URL (the confirmation passes it as the note). */
internal val SuccessAppointmentArguments.doctorPhoto: String get() = note.orEmpty()

internal val SuccessAppointmentArguments.AppointmentMetadata.startTimeMillis: Long get() = dateTimeMs

/** The preparation text shown in the calendar event. */
internal val PreparationMetadata.title: String get() = preparation

internal val AppointmentPatientData.name: String get() = patientFullName

/** The doctor block of the details payload (the cell builder always sets it). */
internal val AppointmentInfo.AppointmentDetails.doctor: DoctorViewMetadata get() = metadata!!

internal val AppointmentInfo.Text.url: String get() = text.orEmpty()

internal val AnalyticsEventsFactory.detailsOpen get() = AnalyticsEventsFactory.createAppointmentSuccessAppointment

internal val AnalyticsEventsFactory.preparationOpen get() = AnalyticsEventsFactory.createAppointmentSuccessPreparationAppointment

internal val AnalyticsEventsFactory.calendarEventAdd get() = AnalyticsEventsFactory.createAppointmentSuccessAddToCalendar

/** Runs [action] once, right before [view] is next drawn. */
internal fun ViewHelpers.Companion.doOnPreDraw(view: View, action: Runnable) {
    androidx.core.view.OneShotPreDrawListener.add(view, action)
}

/** The stories list's navigator calls this; an absent array means no shared elements. */
internal fun SuccessAppointmentFragment.onStoryPreviewClick(
    data: FullScreenStoriesNavigationData,
    sharedElements: Array<Pair<View, String>>?,
) = openStories(data, sharedElements ?: emptyArray())

/** The function a navigator routes to; navigators are equal when it is. */
internal val ValueProvider4.onClickRouter: Function<*> get() = provideValue()

/** Sets the list and runs [onCommitted] once the new list is applied. */
internal fun <T> AsyncListDifferDelegationAdapter<T>.submitList(items: List<T>, onCommitted: () -> Unit) = setItems(items, onCommitted)
