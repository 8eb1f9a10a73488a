/*
 * Carries one optional text string to the schedule discounts dialog through a Parcel, writing it
 * in writeToParcel and reading it back in CREATOR.
 */
package ru.syrivel.lk.appointments.make.schedule.view.args

import android.os.Parcel
import android.os.Parcelable

class ScheduleDiscountsDialogArguments(val text: String?) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduleDiscountsDialogArguments> {

            // Reads the single string back in the same order it was written; a null text written
            // there comes back as null.
            override fun createFromParcel(parcel: Parcel) =
                ScheduleDiscountsDialogArguments(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<ScheduleDiscountsDialogArguments>(size)
        }
    }

}
