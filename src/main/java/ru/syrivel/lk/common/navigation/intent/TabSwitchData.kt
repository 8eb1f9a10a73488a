/*
 * Parcelable request holding a navigation tab id plus a resetToTheRoot flag.
 */
package ru.syrivel.lk.common.navigation.intent

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TabSwitchData(
    val navigationTabId: Int,
    val resetToTheRoot: Boolean
) : Parcelable
