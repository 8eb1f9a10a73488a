/*
 * Bundles registration data with an optional passport file path into one Parcelable. The
 * registration fields are written inline by calling RegistrationArguments.writeToParcel, not as a
 * nested parcelable. Reading must therefore call RegistrationArguments.CREATOR directly on the
 * same parcel before reading the path.
 */
package ru.syrivel.lk.auth.registration.adddocuments.arguments

import android.os.Parcel
import android.os.Parcelable

data class RegistrationPassportArguments(
    val registrationData: RegistrationArguments,
    val passportFilePath: String?
) : Parcelable
{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No class name is written here, so the layout is the seven registration values followed
        // directly by the path.
        registrationData.writeToParcel(parcel, flags)
        parcel.writeString(passportFilePath)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationPassportArguments> =
            object : Parcelable.Creator<RegistrationPassportArguments> {

                override fun createFromParcel(parcel: Parcel): RegistrationPassportArguments {
                    // The path is read without !!, so a null path comes back as null.
                    return RegistrationPassportArguments(
                        registrationData = RegistrationArguments.CREATOR.createFromParcel(parcel),
                        passportFilePath = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<RegistrationPassportArguments?> {
                    return arrayOfNulls(size)
                }

            }
    }

}
