/*
 * Carries a doctor's name, description and photo URL through a Parcel as three strings, written
 * and read back in one fixed order.
 */
package ru.syrivel.lk.common.view.custom.doctor

import android.os.Parcel
import android.os.Parcelable

data class DoctorViewMetadata(
    val doctorName: String,
    val doctorDescription: String,
    val doctorPhotoUrl: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(doctorName)
        out.writeString(doctorDescription)
        out.writeString(doctorPhotoUrl)
    }

    class MetadataCreator : Parcelable.Creator<DoctorViewMetadata> {
        /**
         * Reads mirror the order of writeToParcel; a null string read back throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): DoctorViewMetadata {
            return DoctorViewMetadata(
                doctorName = parcel.readString()!!,
                doctorDescription = parcel.readString()!!,
                doctorPhotoUrl = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<DoctorViewMetadata?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = MetadataCreator()
    }

}
