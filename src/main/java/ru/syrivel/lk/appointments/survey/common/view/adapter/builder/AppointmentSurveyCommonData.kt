/*
 * Holds the appointment date and optional doctor details for the survey header, and makes them
 * Parcelable by writing and reading the four strings in one fixed order.
 */
package ru.syrivel.lk.appointments.survey.common.view.adapter.builder

import android.os.Parcel
import android.os.Parcelable

data class AppointmentSurveyCommonData(
        val appointmentDate : String,

        val doctorName : String?,

        val doctorPhotoUrl : String?,

        val doctorSpecialities : String?
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them. The date is asserted non-null,
     * so a null first string throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appointmentDate)
        parcel.writeString(doctorName)
        parcel.writeString(doctorPhotoUrl)
        parcel.writeString(doctorSpecialities)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so Android's unparceling finds it as the class's static creator field.
     */
    companion object CREATOR : Parcelable.Creator<AppointmentSurveyCommonData> {

        override fun createFromParcel(parcel: Parcel): AppointmentSurveyCommonData {
            return AppointmentSurveyCommonData(parcel)
        }

        override fun newArray(size: Int): Array<AppointmentSurveyCommonData?> {
            return arrayOfNulls(size)
        }

    }

}
