/*
 * Parcelable holder of a dashboard banner's id and name.
 */
package ru.syrivel.lk.appointments.make.common.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class AppointmentDashboardBannerData(
    val bannerId: Long,
    val bannerName: String
) : Parcelable
