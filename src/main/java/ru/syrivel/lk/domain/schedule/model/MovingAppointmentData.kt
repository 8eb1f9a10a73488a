/*
 * Carries a from time and a to time as two longs through an Android Parcel; createFromParcel must
 * read them in the order writeToParcel writes them, fromTime then toTime.
 */
package ru.syrivel.lk.domain.schedule.model

import android.os.Parcel
import android.os.Parcelable

/**
 * There is no equals or hashCode override, so two instances compare by identity.
 */
class MovingAppointmentData(
    val fromTime: Long,
    val toTime: Long,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.fromTime)
        dest.writeLong(this.toTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MovingAppointmentData> = object : Parcelable.Creator<MovingAppointmentData> {
            override fun createFromParcel(source: Parcel): MovingAppointmentData = MovingAppointmentData(
                fromTime = source.readLong(),
                toTime = source.readLong(),
            )

            override fun newArray(size: Int): Array<MovingAppointmentData?> = arrayOfNulls(size)
        }
    }
}
