/*
 * A subway station near a department, with two strings describing its line colour; it is parcelled
 * as three strings in declaration order.
 */
package ru.syrivel.lk.domain.departments.model

import android.os.Parcel
import android.os.Parcelable

data class SubwayModel(
    val subwayStationName: String,
    val subwayLineColor: String,
    val subwayLineHexColor: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(subwayStationName)
        writeString(subwayLineColor)
        writeString(subwayLineHexColor)
    }

    companion object CREATOR : Parcelable.Creator<SubwayModel> {
        /**
         * Reads in write order; any string coming back null throws through the !! assertion.
         */
        override fun createFromParcel(source: Parcel): SubwayModel = SubwayModel(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
        )

        override fun newArray(size: Int): Array<SubwayModel?> = arrayOfNulls(size)
    }
}
