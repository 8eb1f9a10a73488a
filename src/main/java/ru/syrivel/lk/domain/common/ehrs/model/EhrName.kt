/*
 * Holds a patient's name parts and picks the text shown for them. It is written to and read from a
 * parcel as four strings in a fixed order. Equality and hashing use only those four stored fields.
 */
package ru.syrivel.lk.domain.common.ehrs.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class EhrName(
	val realName : String,
	val firstName: String?,
	val surname: String?,
	val customName: String?
) :  Parcelable {

	companion object {

		@JvmField
		val CREATOR = object : Parcelable.Creator<EhrName> {

			override fun createFromParcel(parcel: Parcel): EhrName {
				// The order must match writeToParcel; realName is required, so a missing value
				// throws.
				return EhrName(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString())
			}

			override fun newArray(size: Int): Array<EhrName?> {
				return arrayOfNulls(size)
			}
		}
	}

	/**
	 * Computed once at construction. For example, firstName "Ann" with a null surname falls
	 * through to realName.
	 */
	val uiText: String = when {
		 (customName != null) -> customName
		 (firstName != null) && surname != null -> "$firstName $surname"
		else -> realName
	}

	override fun describeContents(): Int = 0

	// uiText is derived, so it is left out of equality
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is EhrName) return false
		if (realName != other.realName) return false
		if (firstName != other.firstName) return false
		if (surname != other.surname) return false
		if (customName != other.customName) return false
		return true
	}

	/**
	 * Combines the same four fields as equals, with null contributing 0, so equal names hash
	 * equally.
	 */
	override fun hashCode(): Int {
		var result = realName.hashCode()
		result = 31 * result + (firstName?.hashCode() ?: 0)
		result = 31 * result + (surname?.hashCode() ?: 0)
		result = 31 * result + (customName?.hashCode() ?: 0)
		return result
	}

	/**
	 * Prints only the display text, not the individual name parts.
	 */
	override fun toString(): String = "EhrName(name='$uiText')"

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(realName)
		parcel.writeString(firstName)
		parcel.writeString(surname)
		parcel.writeString(customName)
	}
}
