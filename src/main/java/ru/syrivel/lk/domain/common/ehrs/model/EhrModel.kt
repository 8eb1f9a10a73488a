/*
 * Holds one patient record and converts it to and from an Android Parcel. writeToParcel and
 * createEhrModel must handle the fields in exactly the same order, because the parcel stores no
 * field names. Each nullable gender or loyalty value is preceded by an int marker, where 0 means
 * null, and readOptional reads it back. The display and real names are taken from the nested
 * EhrName.
 */
package ru.syrivel.lk.domain.common.ehrs.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import renrerel.kotlin.datetime.model.DateModel

import ru.syrivel.lk.domain.bankcard.model.BankCard
import ru.syrivel.lk.domain.common.patientType.PatientType

@Keep
data class EhrModel(
	@get:JvmName("getEhrId_9oMRRPU") val ehrId: EhrId,
	val email: String,
	val phone: String,
	val isMain: Boolean,
	val birthDate: DateModel?,
	val patientTypeId: PatientType,
	val age: String,
	val gender: PatientGender?,
	val yearsOld : Int ,
	val bankCards: List<BankCard>,
	val isLoyaltyMember: Boolean?,
	val vrtEmbryoCount: Long ,

	val name : EhrName
) : Parcelable {

	companion object {

		@JvmField
		val CREATOR = object : Parcelable.Creator<EhrModel> {

			// Uses the shared Parcel extension, so reading is defined in one place next to its
			// helpers.
			override fun createFromParcel(parcel: Parcel): EhrModel {
				return parcel.createEhrModel()
			}

			override fun newArray(size: Int): Array<EhrModel?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun describeContents() = 0

	/**
	 * Delegates to EhrName.uiText, which prefers the custom name, then "first surname", then the
	 * real name.
	 */
	val ehrName: String get() = name.uiText

	val firstName: String? get() = name.firstName

	val patientRealName: String get() = name.realName

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		ehrId.writeToParcel(parcel, flags)
		parcel.writeString(email)
		parcel.writeString(phone)
		// Booleans go in as 1 or 0; on reading, any non-zero int means true.
		parcel.writeInt(isMain.toInt())
		parcel.writeParcelable(birthDate, flags)
		// Enums are stored by name, and valueOf throws on reading if that name no longer exists.
		parcel.writeString(patientTypeId.name)
		parcel.writeString(age)
		val genderVal = gender
		if (genderVal == null) {
			parcel.writeInt(0) // isNull = true
		} else {
			parcel.writeInt(1) // isNull = false
			parcel.writeString(genderVal.name)
		}
		parcel.writeInt(yearsOld)
		// size first, then each card without a null marker
		parcel.writeInt(bankCards.size)
		for (bankCard in bankCards) {
			bankCard.writeToParcel(parcel, flags)
		}
		val loyaltyValue = isLoyaltyMember
		if (loyaltyValue == null) {
			parcel.writeInt(0) // isNull = true
		} else {
			parcel.writeInt(1) // isNull = false
			parcel.writeInt(loyaltyValue.toInt())
		}
		// These last two fields must stay in this position to match createEhrModel.
		parcel.writeLong(vrtEmbryoCount)
		name.writeToParcel(parcel, flags)
	}
}

private fun Boolean.toInt(): Int = if (this) 1 else 0

private fun Int.toBoolean(): Boolean = this != 0

/**
 * Reads fields in writeToParcel's order; each !! throws if a required string is missing.
 */
private fun Parcel.createEhrModel(): EhrModel {
	return EhrModel(
		ehrId = EhrId.CREATOR.createFromParcel(this),
		email = readString()!!,
		phone = readString()!!,
		isMain = readInt().toBoolean(),
		birthDate = readParcelable<DateModel>(EhrModel::class.java.classLoader),
		patientTypeId = PatientType.valueOf(readString()!!),
		age = readString()!!,
		gender = readOptional { PatientGender.valueOf(readString()!!) },
		yearsOld = readInt(),
		bankCards = List(readInt()) { BankCard.CREATOR.createFromParcel(this) },
		isLoyaltyMember = readOptional { readInt().toBoolean() },
		vrtEmbryoCount = readLong(),
		name = EhrName.CREATOR.createFromParcel(this)
	)
}

/**
 * Consumes the marker int; 0 returns null without calling read, and any other value runs read on
 * the same parcel.
 */
private fun <T> Parcel.readOptional(read: Parcel.() -> T): T? {
	return when (readInt()) {
		0 -> null // isNull = true
		else -> read()
	}
}
