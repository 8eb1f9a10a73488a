/*
 * Carries the old and new password as a Parcelable so they can travel in an Android bundle.
 * writeToParcel writes oldPassword and then newPassword, and ArgumentsCreator reads them back in
 * that same order, so the two must stay in step.
 */
package ru.syrivel.lk.auth.password.change.sms.view

import android.os.Parcel
import android.os.Parcelable

class PasswordChangeSmsCodeDialogArguments(
    val oldPassword: String,
    val newPassword: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(oldPassword)
        out.writeString(newPassword)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PasswordChangeSmsCodeDialogArguments> = ArgumentsCreator()
    }

    class ArgumentsCreator : Parcelable.Creator<PasswordChangeSmsCodeDialogArguments> {
        /**
         * Each read ends in !!, so a missing or null string throws a NullPointerException instead
         * of producing an argument object with a null password.
         */
        override fun createFromParcel(parcel: Parcel) = PasswordChangeSmsCodeDialogArguments(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PasswordChangeSmsCodeDialogArguments?> = arrayOfNulls(size)
    }
}
