/*
 * Parcelable set of values a referral detail screen opens with: id, type, name, timestamp,
 * optional date, analytics open source and new flag.
 */
package ru.syrivel.lk.referrals.details.view.args

import android.os.Parcelable

import renrerel.kotlin.datetime.model.DateModel
import kotlinx.parcelize.Parcelize

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory

@Parcelize
class ReferralDetailArguments(
    val referralId: Long,
    val referralType: String,
    val referralName: String,
    val timestampMillis: Long,
    val date: DateModel?,
    val source: AnalyticsEventsFactory.ReferralOpenSource,
    val isNew: Boolean
) : Parcelable
