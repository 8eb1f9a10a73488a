/*
 * Carries the patient-choice screen's arguments through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: first the enum name as a string, then
 * each optional event as a 0/1 marker followed by its body, and last the appointment data as a
 * nested Parcelable.
 */
package ru.syrivel.lk.appointments.make.patients.view

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.SuccessfulConfirmationSource
import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent
import ru.syrivel.lk.domain.schedule.model.MovingAppointmentData

class ChoosePatientArguments(
    val confirmationSource: SuccessfulConfirmationSource,
    val primaryEvent: GoogleAnalyticsEvent?,
    val secondaryEvent: GoogleAnalyticsEvent?,
    val appointmentData: MovingAppointmentData?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(confirmationSource.name)
        // A marker of 1 means the event's fields follow, and 0 means null. The elvis runs only for
        // a null event, because let returns Unit otherwise, which is never null.
        primaryEvent?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        secondaryEvent?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // A null appointmentData is written as a null Parcelable, and readParcelable returns null
        // for it.
        dest.writeParcelable(appointmentData, flags)
    }

    companion object CREATOR : Parcelable.Creator<ChoosePatientArguments> {

        override fun createFromParcel(parcel: Parcel): ChoosePatientArguments {
            // Reads must follow the write order exactly. enumValueOf throws if the stored name
            // matches no constant, and the !! throws if a null string was read.
            return ChoosePatientArguments(
                confirmationSource = enumValueOf<SuccessfulConfirmationSource>(parcel.readString()!!),
                primaryEvent = if (parcel.readInt() == 0) null else GoogleAnalyticsEvent.CREATOR.createFromParcel(parcel),
                secondaryEvent = if (parcel.readInt() == 0) null else GoogleAnalyticsEvent.CREATOR.createFromParcel(parcel),
                appointmentData = parcel.readParcelable(ChoosePatientArguments::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ChoosePatientArguments?> {
            return arrayOfNulls(size)
        }
    }
}
