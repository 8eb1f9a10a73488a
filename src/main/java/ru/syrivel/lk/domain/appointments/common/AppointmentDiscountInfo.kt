/*
 * Parcelable appointment discount notice; enabled defaults to false but may still be null.
 */
package ru.syrivel.lk.domain.appointments.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AppointmentDiscountInfo(
    val title: String?,
    val description: String?,
    val enabled: Boolean? = false
): Parcelable
