/*
 * Wraps a medical record id string so it can travel in a Parcel, compares and hashes by that
 * string alone, and prints as the raw id; the companion also converts result id strings to Long.
 */
package ru.syrivel.lk.domain.common.medicalinfo

import android.os.Parcel
import android.os.Parcelable
import unnamed.logThrowable

/**
 * The id is a string that contains a numerical value
 */
data class MedicalId(val id: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
        }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        return (other is MedicalId && id == other.id)
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<MedicalId> {
        override fun createFromParcel(parcel: Parcel): MedicalId {
            // The non-null assertion throws if the parcel holds a null string at this position.
            return MedicalId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MedicalId?> = arrayOfNulls(size)

        @JvmStatic
        fun parseResultId(string: String): Long {
            // Any parse failure, such as "12a", is logged together with the input and then
            // rethrown, so callers still receive the exception.
            try {
                return string.toLong()
            } catch (exception: Throwable) {
                exception.logThrowable("Failed to parse the medical result id: $string")
                throw exception
            }
        }
    }

    override fun toString(): String {
        return id
    }
}
