/*
 * Carries the user's registration details into the SMS code dialog through a Bundle. Five strings
 * and a DateModel are written to a Parcel, and the nested creator rebuilds them.
 */
package ru.syrivel.lk.auth.registration.sms.view

import android.os.Parcel
import android.os.Parcelable

import renrerel.kotlin.datetime.model.DateModel

class RegistrationSmsCodeDialogArguments(
    val name: String,
    val surname: String,
    val patronymic: String,
    val email: String,
    val phone: String,
    val birthday: DateModel
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order defines the parcel layout. createFromParcel reads the same six values in
     * exactly this order, so any change must be mirrored there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(surname)
        out.writeString(patronymic)
        out.writeString(email)
        out.writeString(phone)
        out.writeParcelable(birthday, flags)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationSmsCodeDialogArguments> = ArgumentsCreator()
    }

    class ArgumentsCreator : Parcelable.Creator<RegistrationSmsCodeDialogArguments> {
        /**
         * Each !! throws NullPointerException when a value reads back as null, for example when
         * the parcel was not laid out by writeToParcel above.
         */
        override fun createFromParcel(parcel: Parcel): RegistrationSmsCodeDialogArguments =
            RegistrationSmsCodeDialogArguments(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<DateModel>(RegistrationSmsCodeDialogArguments::class.java.classLoader)!!
            )

        override fun newArray(size: Int): Array<RegistrationSmsCodeDialogArguments?> = arrayOfNulls(
            size
        )
    }
}
