/*
 * Holds a date range as two DateModel bounds plus optional from and to time strings, and packs it
 * into a Parcel so it can travel in a Bundle. writeToParcel and createFromParcel must use the same
 * order: min date, max date, time from, time to.
 */
package ru.syrivel.lk.appointments.make.schedule.model

import android.os.Parcel
import android.os.Parcelable

import renrerel.kotlin.datetime.model.DateModel

data class ScheduleDatesRangeData(
    val minDate: DateModel,
    val maxDate: DateModel,
    val timeFrom: String?,
    val timeTo: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(minDate, flags)
        out.writeParcelable(maxDate, flags)
        out.writeString(timeFrom)
        out.writeString(timeTo)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduleDatesRangeData> {
            override fun createFromParcel(parcel: Parcel): ScheduleDatesRangeData {
                // Reads fields in write order; a null date fails the non-null assertion, while
                // absent times come back as null.
                return ScheduleDatesRangeData(
                    parcel.readParcelable(ScheduleDatesRangeData::class.java.classLoader)!!,
                    parcel.readParcelable(ScheduleDatesRangeData::class.java.classLoader)!!,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ScheduleDatesRangeData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
