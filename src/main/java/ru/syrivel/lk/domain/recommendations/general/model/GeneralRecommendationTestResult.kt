/*
 * Holds the texts and booking parameters of a recommendation test result and moves them through an
 * Android Parcel as ten strings. writeToParcel writes the fields in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two sequences must be
 * changed together. The booking type enum travels as its constant name and is rebuilt with
 * valueOf.
 */
package ru.syrivel.lk.domain.recommendations.general.model

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

class GeneralRecommendationTestResult(
    val title: String,
    val subtitle: String?,
    val resultInfo: String?,
    val resultInfoDescription: String,
    val buttonText: String,
    val buttonAction: String,
    val buttonBookingType: AppointmentCategoryTypeModel,
    val buttonSpeciality: String,
    val buttonDoctorType: String,
    val buttonAppointmentType: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.title)
        // subtitle and resultInfo are the only nullable fields here, and writeString and
        // readString carry a null through unchanged.
        parcel.writeString(this.subtitle)
        parcel.writeString(this.resultInfo)
        parcel.writeString(this.resultInfoDescription)
        parcel.writeString(this.buttonText)
        parcel.writeString(this.buttonAction)
        // The enum is written by name, so a name with no matching constant makes valueOf throw
        // IllegalArgumentException on read.
        parcel.writeString(this.buttonBookingType.name)
        parcel.writeString(this.buttonSpeciality)
        parcel.writeString(this.buttonDoctorType)
        parcel.writeString(this.buttonAppointmentType)
    }

    override fun describeContents(): Int {
        // Returning 0 declares that no file descriptors are among the parcelled contents.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeneralRecommendationTestResult> {
        override fun createFromParcel(parcel: Parcel): GeneralRecommendationTestResult {
            // Each readString()!! throws NullPointerException when a required field comes back
            // null, rather than building an object with a missing value.
            return GeneralRecommendationTestResult(
                title = parcel.readString()!!,
                subtitle = parcel.readString(),
                resultInfo = parcel.readString(),
                resultInfoDescription = parcel.readString()!!,
                buttonText = parcel.readString()!!,
                buttonAction = parcel.readString()!!,
                buttonBookingType = AppointmentCategoryTypeModel.valueOf(parcel.readString()!!),
                buttonSpeciality = parcel.readString()!!,
                buttonDoctorType = parcel.readString()!!,
                buttonAppointmentType = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GeneralRecommendationTestResult?> {
            return arrayOfNulls(size)
        }
    }
}
