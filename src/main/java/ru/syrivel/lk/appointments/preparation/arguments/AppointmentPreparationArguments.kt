/*
 * Carries an appointment model and an uploads-enabled flag across screens as a hand-written
 * Parcelable. writeToParcel writes the model first and then the flag as an int, and
 * createFromParcel must read them back in that same order. The flag is written as 1 or 0, and any
 * nonzero int reads back as true.
 */
package ru.syrivel.lk.appointments.preparation.arguments

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentFullModel

data class AppointmentPreparationArguments(
    val model: AppointmentFullModel,
    val uploadingDocumentsEnabled: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(model, flags)
        out.writeInt(if (uploadingDocumentsEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AppointmentPreparationArguments> {

        override fun createFromParcel(parcel: Parcel): AppointmentPreparationArguments {
            // The !! throws a NullPointerException if no model can be read back from the parcel.
            return AppointmentPreparationArguments(
                parcel.readParcelable<AppointmentFullModel>(AppointmentPreparationArguments::class.java.classLoader)!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AppointmentPreparationArguments?> {
            return arrayOfNulls(size)
        }

    }

}
