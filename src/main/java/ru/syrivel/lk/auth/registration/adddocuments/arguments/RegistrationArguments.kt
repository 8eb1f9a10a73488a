/*
 * Packs the personal details entered during registration, plus a token, into a Parcelable so they
 * can be passed between screens. writeToParcel writes six strings and a nested DateModel in field
 * order, and CREATOR reads them back in exactly that order. The two lists must stay aligned,
 * because a parcel carries no field names.
 */
package ru.syrivel.lk.auth.registration.adddocuments.arguments

import android.os.Parcel
import android.os.Parcelable
import renrerel.kotlin.datetime.model.DateModel

data class RegistrationArguments(
    val name : String,
    val surname : String,
    val patronymic : String,
    val phone : String,
    val email : String,
    val birthday : DateModel,
    val token : String
) : Parcelable
{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(surname)
        parcel.writeString(patronymic)
        parcel.writeString(phone)
        parcel.writeString(email)
        // The same flags are passed to the nested DateModel. On read it is restored with this
        // class's class loader so its type can be resolved.
        parcel.writeParcelable(birthday, flags)
        parcel.writeString(token)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationArguments> =
            object : Parcelable.Creator<RegistrationArguments> {

                // Every read is forced non-null with !!, so a null in any slot throws rather than
                // yielding a partial object.
                override fun createFromParcel(parcel: Parcel): RegistrationArguments {
                    return RegistrationArguments(
                        name = parcel.readString()!!,
                        surname = parcel.readString()!!,
                        patronymic = parcel.readString()!!,
                        phone = parcel.readString()!!,
                        email = parcel.readString()!!,
                        birthday = parcel.readParcelable<DateModel>(RegistrationArguments::class.java.classLoader)!!,
                        token = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<RegistrationArguments?> {
                    return arrayOfNulls(size)
                }

            }
    }

}
