/*
 * Holds a latitude and longitude pair that can be passed through an Android Parcel; writeToParcel
 * and CREATOR must keep the same field order.
 */
package ru.syrivel.lk.domain.common.location

import android.os.Parcel
import android.os.Parcelable

data class LocationModel(val latitude: Double, val longitude: Double) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeDouble(latitude)
            writeDouble(longitude)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LocationModel> {
        override fun createFromParcel(parcel: Parcel): LocationModel {
            // Kotlin evaluates arguments left to right, so the first readDouble is the latitude,
            // matching the write order.
            return LocationModel(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<LocationModel?> = arrayOfNulls(size)
    }
}
