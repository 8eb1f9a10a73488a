/*
 * Holds a department's opening day and time as two strings and writes them to an Android Parcel,
 * reading them back in the same order.
 */
package ru.syrivel.lk.domain.departments.model

import android.os.Parcel
import android.os.Parcelable

class DepartmentAvailableTimeModel(val day: String, val time: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(day)
        writeString(time)
    }

    companion object CREATOR : Parcelable.Creator<DepartmentAvailableTimeModel> {
        /**
         * Reads day then time; either string coming back null throws through the !! assertion.
         */
        override fun createFromParcel(source: Parcel): DepartmentAvailableTimeModel =
            DepartmentAvailableTimeModel(source.readString()!!, source.readString()!!)

        override fun newArray(size: Int): Array<DepartmentAvailableTimeModel?> = arrayOfNulls(size)
    }
}
