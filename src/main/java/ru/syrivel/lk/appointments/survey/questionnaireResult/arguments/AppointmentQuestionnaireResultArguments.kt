/*
 * Carries the questionnaire result screen's inputs as a Parcelable so they can travel in an
 * Android Bundle. writeToParcel writes the six fields in a fixed order, and CREATOR reads them
 * back in that same order.
 */
package ru.syrivel.lk.appointments.survey.questionnaireResult.arguments

import android.os.Parcel
import android.os.Parcelable

import renrerel.kotlin.datetime.model.DateTimeModel

class AppointmentQuestionnaireResultArguments(
    val id : Long,
    val trigger : String,
    val appointmentDate : DateTimeModel,
    val note : String?,
    val source : String?,
    val doctorSpecialities : List<String>
) : Parcelable {
    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppointmentQuestionnaireResultArguments> {
            // Reads in the exact order writeToParcel writes: long, trigger, date, note, source,
            // list. Trigger, date and the list are asserted non-null, so a null in those slots
            // throws NullPointerException; note and source may be null.
            override fun createFromParcel(parcel : Parcel) =
                AppointmentQuestionnaireResultArguments(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readParcelable<DateTimeModel>(AppointmentQuestionnaireResultArguments::class.java.classLoader)!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()!!
                )
            
            override fun newArray(size : Int) = arrayOfNulls<AppointmentQuestionnaireResultArguments>(size)
            
        }
    }
    
    override fun describeContents() : Int {
        // Zero means no special contents, such as file descriptors, are flagged.
        return 0
    }
    
    override fun writeToParcel(parcel : Parcel, flags : Int) {
        parcel.writeLong(id)
        parcel.writeString(trigger)
        parcel.writeParcelable(appointmentDate, flags)
        parcel.writeString(note)
        parcel.writeString(source)
        parcel.writeStringList(doctorSpecialities)
    }
}
