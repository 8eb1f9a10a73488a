/*
 * Carries an optional site id through a Parcel. writeToParcel writes a presence flag and then the
 * value, and ArgumentsCreator reads them back in that same order, so the two must stay in step.
 */
package ru.syrivel.lk.recall.arguments

import android.os.Parcel
import android.os.Parcelable

class RecallOnSitesArguments(val siteId: Int?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence marker precedes the value so that null survives the round trip
        if (siteId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(siteId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecallOnSitesArguments> = ArgumentsCreator()
    }

    class ArgumentsCreator : Parcelable.Creator<RecallOnSitesArguments> {
        override fun createFromParcel(parcel: Parcel): RecallOnSitesArguments {
            // A flag of 0 gives null without reading a second int. Any other flag reads the id, so
            // the ints 1, 42 yield siteId 42.
            val siteId = if (parcel.readInt() == 0) null else parcel.readInt()
            return RecallOnSitesArguments(siteId)
        }

        override fun newArray(size: Int): Array<RecallOnSitesArguments?> {
            return arrayOfNulls(size)
        }
    }
}
