/*
 * Packs the data needed to open a telemedicine room into an Android Parcelable, so it can travel
 * between components in a Bundle or Intent. writeToParcel writes the fields in a fixed sequence,
 * and the nested creator reads them back in exactly that sequence. A Parcel stores no field names,
 * so both sides must be changed together, or later fields will be read into the wrong properties.
 */
package ru.syrivel.lk.telemed.room.view.args

import android.os.Parcel
import android.os.Parcelable

class TelemedRoomArguments(
    val doctorPhotoUrl: String,
    val doctorName: String,
    val speciality: List<String>,
    val appointmentId: Long,
    val appointmentDate: String,
    val doctorId: String?,
    val appointmentTypeName: String,
    val telemedLink: String,
    val isVideoCall: Boolean
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(doctorPhotoUrl)
        out.writeString(doctorName)
        out.writeStringList(speciality)
        out.writeLong(appointmentId)
        out.writeString(appointmentDate)
        // doctorId is the only nullable field. readString can write and return null, so it is read
        // back without the not-null assertion used for the other strings.
        out.writeString(doctorId)
        out.writeString(appointmentTypeName)
        out.writeString(telemedLink)
        // The Boolean is stored as the Int 1 or 0, and createFromParcel turns any non-zero value
        // back into true.
        out.writeInt(if (isVideoCall)1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TelemedRoomArguments> = TelemedRoomArgumentsCreator()
    }

    class TelemedRoomArgumentsCreator : Parcelable.Creator<TelemedRoomArguments> {
        override fun newArray(size: Int): Array<TelemedRoomArguments?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): TelemedRoomArguments {
            // A null read into any property asserted with !! throws NullPointerException, so a
            // Parcel that is out of order or truncated fails here rather than producing
            // half-filled arguments.
            return TelemedRoomArguments(
                doctorPhotoUrl = parcel.readString()!!,
                doctorName = parcel.readString()!!,
                speciality = parcel.createStringArrayList()!!,
                appointmentId = parcel.readLong(),
                appointmentDate = parcel.readString()!!,
                doctorId = parcel.readString(),
                appointmentTypeName = parcel.readString()!!,
                telemedLink = parcel.readString()!!,
                isVideoCall = parcel.readInt() != 0
            )
        }
    }
}
