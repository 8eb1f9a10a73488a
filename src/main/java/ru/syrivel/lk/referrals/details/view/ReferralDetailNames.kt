package ru.syrivel.lk.referrals.details.view

import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.domain.referrals.detail.model.ReferralButtonModel
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel
import unnamed.EventTracker
import unnamed.ReferralDetailViewModel

/*
 * The names the referral detail screen's classes use for what the view model, the models, the analytics types and the
 * bottom-navigation host have under other names.
 */

internal val ReferralDetailViewModel.analytics: EventTracker get() = analyticsTracker

internal val ReferralDetailViewModel.loadingStream get() = referralDetailStream

internal fun ReferralDetailViewModel.buildBookingParameters(data: AppointmentDoctorData) = createBookingParameters(data)

internal val AnalyticsEventsFactory.ReferralOpenSource.analyticsName: String get() = paramValue

internal val ReferralDetailModel.simpleTextViews get() = getSimpleTextViews()

internal val ReferralButtonModel.categoryType get() = bookingMode

internal fun DateModel.toDate() = date
