/*
 * Holds a phone number and an optional analytic event, and moves both through an Android Parcel.
 * writeToParcel writes the number first, then a 0/1 flag, then the event only when the flag is 1.
 * PhoneCallCreator reads these back in that same order, so the writer and the reader must change
 * together.
 */
package ru.syrivel.lk.fullscreenstories.common.model

import android.os.Parcel
import android.os.Parcelable

data class StoryPhoneCall(
    val phoneNumber: String,
    override val analyticEvent: StoryAnalyticEvent?
): StoryAction() {
    class PhoneCallCreator: Parcelable.Creator<StoryPhoneCall> {
        override fun createFromParcel(parcel: Parcel): StoryPhoneCall {
            return StoryPhoneCall(
                parcel.readString(),
                parcel.readInt().run {
                    // A flag of 0 means nothing more was written, so the event is null; any other
                    // value means the event's own data follows right after the flag.
                    if (this == 0) null else StoryAnalyticEvent.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<StoryPhoneCall?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        // A leading 0/1 flag marks whether the optional analytic event follows
        analyticEvent.run {
            if (this == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                this.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StoryPhoneCall> = PhoneCallCreator()
    }
}
