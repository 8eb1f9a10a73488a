/*
 * Carries doctor and appointment details into the communication-type choice screen as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order.
 * The CREATOR companion lets Android rebuild instances from a Parcel.
 */
package ru.syrivel.lk.telemed.communicationType.view

import android.os.Parcel
import android.os.Parcelable

class CommunicationTypeChooseArguments(
    val doctorPhotoUrl: String,
    val doctorName: String,
    val speciality: List<String>,
    val appointmentId: Long,
    val appointmentDate: String,
    val appointmentTime: String?,
    val appointmentTypeName: String,
    val telemedLink: String,
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Every field except
     * appointmentTime is asserted non-null with !!, so a null there throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        doctorPhotoUrl = parcel.readString()!!,
        doctorName = parcel.readString()!!,
        speciality = parcel.createStringArrayList()!!,
        appointmentId = parcel.readLong(),
        appointmentDate = parcel.readString()!!,
        appointmentTime = parcel.readString(),
        appointmentTypeName = parcel.readString()!!,
        telemedLink = parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(doctorPhotoUrl)
        parcel.writeString(doctorName)
        parcel.writeStringList(speciality)
        parcel.writeLong(appointmentId)
        parcel.writeString(appointmentDate)
        // appointmentTime is nullable. writeString accepts null, and the readString call in the
        // constructor returns it unchanged.
        parcel.writeString(appointmentTime)
        parcel.writeString(appointmentTypeName)
        parcel.writeString(telemedLink)
    }

    /**
     * Returning 0 declares that no special objects, such as file descriptors, are contained.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<CommunicationTypeChooseArguments> {
        override fun createFromParcel(parcel: Parcel) = CommunicationTypeChooseArguments(parcel)
        override fun newArray(size: Int) = arrayOfNulls<CommunicationTypeChooseArguments>(size)
    }

}
