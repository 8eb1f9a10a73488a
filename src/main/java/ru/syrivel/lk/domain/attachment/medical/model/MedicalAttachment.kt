/*
 * Describes an attachment by id, MIME type and name, derives a coarse Type from the MIME type, and
 * parcels the three fields, which createFromParcel must read back in the order they were written.
 */
package ru.syrivel.lk.domain.attachment.medical.model

import android.os.Parcel
import android.os.Parcelable

class MedicalAttachment(
    val id: Long,
    val mimeType: String,
    val name: String
) : Parcelable {
    /**
     * Computed at construction and never parcelled; matching is case-sensitive, so "image/png"
     * gives IMAGE but "application/PDF" gives OTHER.
     */
    val type: Type = when {
        mimeType == "application/pdf" -> Type.PDF
        mimeType.startsWith("image/") -> Type.IMAGE
        else -> Type.OTHER
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(id)
            writeString(mimeType)
            writeString(name)
        }
    }

    enum class Type {
        IMAGE,
        PDF,
        OTHER
    }

    companion object CREATOR : Parcelable.Creator<MedicalAttachment> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            MedicalAttachment(
                id = readLong(),
                mimeType = readString()!!,
                name = readString()!!
            )
        }

        override fun newArray(size: Int): Array<MedicalAttachment?> = arrayOfNulls(size)
    }
}
