/*
 * Carries the dialog's optional id, optional send date and phone number through a Parcel.
 * createFromParcel must read the fields in exactly the order writeToParcel writes them.
 */
package ru.syrivel.lk.auth.password.recovery.sms.view

import android.os.Parcel
import android.os.Parcelable
import renrerel.kotlin.datetime.model.DateModel

class PasswordRecoverySmsCodeDialogArguments(
    val id: Long?,
    val sentDate: DateModel?,
    val phoneNumber: String,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // presence marker precedes the optional id
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(id)
        }
        // A null sentDate is written as null, so readParcelable gives null back.
        writeParcelable(sentDate, flags)
        writeString(phoneNumber)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PasswordRecoverySmsCodeDialogArguments> {
        /**
         * A marker of 0 yields a null id; any other marker is followed by the long.
         */
        override fun createFromParcel(parcel: Parcel) = PasswordRecoverySmsCodeDialogArguments(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readParcelable(PasswordRecoverySmsCodeDialogArguments::class.java.classLoader),
            parcel.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<PasswordRecoverySmsCodeDialogArguments>(size)
    }
}
