/*
 * Carries only an optional analytic event and parcels it as a 0/1 flag, followed by the event
 * itself when the flag is 1. ShowNextCreator rebuilds the object by reading the flag first, so
 * writer and reader must keep the same order.
 */
package ru.syrivel.lk.fullscreenstories.common.model

import android.os.Parcel
import android.os.Parcelable

class StoryShowNext(
    override val analyticEvent: StoryAnalyticEvent?
) : StoryAction() {
    class ShowNextCreator : Parcelable.Creator<StoryShowNext> {
        override fun createFromParcel(parcel: Parcel): StoryShowNext {
            return StoryShowNext(
                parcel.readInt().run {
                    if (this == 0) null else StoryAnalyticEvent.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<StoryShowNext?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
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
        @JvmField val CREATOR: Parcelable.Creator<StoryShowNext> = ShowNextCreator()
    }
}
