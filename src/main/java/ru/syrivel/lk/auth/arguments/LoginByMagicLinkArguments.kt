/*
 * Bundles a phone and password into a Parcelable so they can be written to a Parcel and read back.
 */
package ru.syrivel.lk.auth.arguments

import android.os.Parcel
import android.os.Parcelable

class LoginByMagicLinkArguments(
	val phone: String,
	val password: String,
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(phone)
		dest.writeString(password)
	}

	companion object CREATOR : Parcelable.Creator<LoginByMagicLinkArguments> {
		/**
		 * Reads the phone and then the password, the same order writeToParcel wrote them; a null
		 * read throws at the !! check.
		 */
		override fun createFromParcel(parcel: Parcel) = LoginByMagicLinkArguments(
			parcel.readString()!!, parcel.readString()!!
		)

		override fun newArray(size: Int) = kotlin.arrayOfNulls<LoginByMagicLinkArguments?>(size)
	}
}
