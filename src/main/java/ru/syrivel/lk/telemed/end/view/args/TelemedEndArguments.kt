/*
 * Holds the doctor and appointment values passed to a telemedicine screen as a Parcelable.
 * writeToParcel writes the ten fields in a fixed order, and ArgumentsCreator.createFromParcel
 * reads them back in that same order through the CREATOR field the framework looks up.
 */
package ru.syrivel.lk.telemed.end.view.args

import android.os.Parcel
import android.os.Parcelable

class TelemedEndArguments(
    val doctorPhotoUrl: String,
    val doctorName: String,
    val speciality: List<String>,
    val appointmentTimestamp: Long,
    val appointmentDate: String,
    val appointmentTime: String?,
    val appointmentTypeName: String,
    val telemedLink: String,
    val isVideoCall: Boolean,
    val servicePhone: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(doctorPhotoUrl)
            writeString(doctorName)
            // Written as a string list so that createStringArrayList can rebuild it on the reading
            // side.
            writeStringList(speciality)
            writeLong(appointmentTimestamp)
            writeString(appointmentDate)
            // appointmentTime is the only nullable field, so it is the only value read back
            // without a non-null assertion.
            writeString(appointmentTime)
            writeString(appointmentTypeName)
            writeString(telemedLink)
            // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (isVideoCall) 1 else 0)
            writeString(servicePhone)
        }
    }

    class ArgumentsCreator : Parcelable.Creator<TelemedEndArguments> {

        override fun createFromParcel(parcel: Parcel): TelemedEndArguments {
            with(parcel) {
                // The reads must follow writeToParcel's order exactly, and a null in any asserted
                // string throws NullPointerException.
                return TelemedEndArguments(
                    readString()!!,
                    readString()!!,
                    createStringArrayList()!!,
                    readLong(),
                    readString()!!,
                    readString(),
                    readString()!!,
                    readString()!!,
                    readInt() != 0,
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<TelemedEndArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TelemedEndArguments> = ArgumentsCreator()
    }
}
