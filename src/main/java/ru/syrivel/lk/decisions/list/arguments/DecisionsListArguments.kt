/*
 * Carries the optional open source of the decisions list through a Parcel. writeToParcel writes a
 * presence flag (1 or 0) and, when the flag is 1, the enum constant's name. createFromParcel reads
 * both back in the same order and resolves the name with valueOf.
 */
package ru.syrivel.lk.decisions.list.arguments

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.SummaryOpenSource

internal class DecisionsListArguments(val source: SummaryOpenSource? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (source != null) 1 else 0)

        source?.let { parcel.writeString(it.name) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DecisionsListArguments> {
        override fun createFromParcel(parcel: Parcel): DecisionsListArguments {
            return DecisionsListArguments(
                if (parcel.readInt() != 0) {
                    // This throws if the stored string is missing or matches no constant of the
                    // enum.
                    SummaryOpenSource.valueOf(parcel.readString()!!)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<DecisionsListArguments?> {
            return arrayOfNulls(size)
        }
    }
}
