/*
 * Carries the settings for an instructions screen through an Android Parcel. writeToParcel writes
 * the text, the two enum names and the flag as 1 or 0, and CREATOR reads them back in that same
 * order, so both sides must change together.
 */
package ru.syrivel.lk.common.instructiotions.bloks.view

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory

class InstructionsArguments(
        val appointmentTypeName: String,
        val instructionsType: InstructionsType,
        val isTelemed: Boolean,
        val source: AnalyticsEventsFactory.TelemedFaqTypes
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appointmentTypeName)
        dest.writeString(instructionsType.name)
        dest.writeInt(if (isTelemed) 1 else 0)
        dest.writeString(source.name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InstructionsArguments> = object : Parcelable.Creator<InstructionsArguments> {
            // Enums are rebuilt with valueOf on the written name, so a renamed constant makes old
            // parcels throw; a null string read here fails at the non-null assertion.
            override fun createFromParcel(parcel: Parcel) = InstructionsArguments(
                    parcel.readString()!!,
                    InstructionsType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    AnalyticsEventsFactory.TelemedFaqTypes.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<InstructionsArguments?> = arrayOfNulls(size)
        }
    }
}
