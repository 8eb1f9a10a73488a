/*
 * Pairs booking parameters with an optional analytics event as a story action that can travel
 * through a Parcel. The layout is the params first, then a 0 or 1 flag, then the event only when
 * the flag is 1.
 */
package ru.syrivel.lk.fullscreenstories.common.model

import android.os.Parcel
import android.os.Parcelable

data class StoryBooking(val params: StoryBookingParams, override val analyticEvent: StoryAnalyticEvent?) : StoryAction(), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        params.writeToParcel(out, flags)
        // With a null event, only the params and a 0 are written; on reading, the 0 yields null
        // and no further bytes are consumed.
        if (analyticEvent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            analyticEvent.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryBooking> {
        override fun createFromParcel(parcel: Parcel): StoryBooking {
            // Kotlin evaluates arguments left to right, so the params are read before the flag,
            // which matches the write order.
            return StoryBooking(
                    StoryBookingParams.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null
                    else StoryAnalyticEvent.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<StoryBooking?> {
            return arrayOfNulls(size)
        }
    }
}
