/*
 * Carries preparation texts and optional vaccination info between Android components through a
 * Parcel. writeToParcel writes the six fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in that same order, so a field added, removed or moved in one must be matched in the
 * other.
 */
package ru.syrivel.lk.appointments.make.success.common

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.domain.appointments.common.VaccinationInfoModel

data class PreparationMetadata(
    val preparation: String,
    val preparationHtml: String?,
    val appointmentFeatures: String?,
    val contraindications: String?,
    val serviceInfo: String?,
    val vaccination: VaccinationInfoModel?,
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // preparation is non-null, so createFromParcel reads it back with !! and fails if the slot
        // holds null.
        dest.writeString(preparation)
        dest.writeString(preparationHtml)
        dest.writeString(appointmentFeatures)
        dest.writeString(contraindications)
        dest.writeString(serviceInfo)
        // writeParcelable records the class name with the value, or writes null, so the reader
        // needs no presence flag.
        dest.writeParcelable(vaccination, flags)
    }

    companion object CREATOR : Parcelable.Creator<PreparationMetadata> {
        override fun createFromParcel(parcel: Parcel): PreparationMetadata {
            return PreparationMetadata(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(PreparationMetadata::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PreparationMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
