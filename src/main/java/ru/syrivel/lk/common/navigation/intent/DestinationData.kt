/*
 * Parcelable pair of a navigation destination id and its optional argument Bundle.
 */
package ru.syrivel.lk.common.navigation.intent

import android.os.Bundle
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DestinationData(
    val destinationId: Int,
    val destinationArgs: Bundle?
) : Parcelable
