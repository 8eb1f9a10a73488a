/*
 * Holds one referral as an immutable value and lets Android move it between components. It writes
 * its fields to a Parcel in a fixed order, and CREATOR rebuilds them by reading in that same
 * order. isSurgery checks the type and an exact set of titles, and the overdue property relies on
 * it. The write and read sequences must change together: adding, dropping or reordering a field on
 * one side only shifts every later read.
 */
package ru.syrivel.lk.domain.referrals.list.model

import android.os.Parcel
import android.os.Parcelable
import renrerel.kotlin.datetime.model.DateModel
import renrerel.kotlin.datetime.model.DateTimeModel
import unnamed.ViewUtils2.getStartOfDay

data class ReferralModel(
	val referralId: Long,
	val title: String,
	val type: String,
	val isDone: Boolean,
	val creationDateTime: DateTimeModel?,
	val details: List<String>?,
	val index: Int,
	val referralName: String,
	val doctorId: Long,
	val bonus: Int?,
	val recommendedDate: DateModel?
) : Parcelable {

	/**
	 * Returns 0 because no field carries a file descriptor.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeLong(referralId)
		dest.writeString(title)
		dest.writeString(type)
		// The flag travels as an int, 1 or 0, and the reader treats any nonzero value as true.
		dest.writeInt(if (isDone) 1 else 0)
		dest.writeParcelable(creationDateTime, flags)
		dest.writeStringList(details)
		dest.writeInt(index)
		dest.writeString(referralName)
		dest.writeLong(doctorId)
		// The nullable bonus is preceded by a presence flag. Null writes just 0, while a bonus of
		// 5 writes 1 then 5, so the reader consumes one or two ints to match.
		if (bonus == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(bonus)
		}
		dest.writeParcelable(recommendedDate, flags)
	}

	/**
	 * True only when type is exactly "OPERATION" and title equals one listed string character for
	 * character, so any difference in wording or spacing gives false.
	 */
	fun isSurgery(): Boolean {
		return type == "OPERATION" && (
				title == "Операция: Эндоскопическая гайморотомия" ||
						title == "Операция: Ультразвуковая дезинтеграция носовых раковин" ||
						title == "Операция: КХК структур полости носа с полисинусотомией" ||
						title == "Операция: Аденотомия" ||
						title == "Операция: Тонзиллэктомия" ||
						title == "Операция: Септопластика.Септопластика с вазотомией" ||
						title == "Операция: Блефаропластика" ||
						title == "Операция: Интравитреальное введение ингибиторов ангиогенеза" ||
						title == "Операция: Удаление халязиона" ||
						title == "Операция: Удаление новообразований век" ||
						title == "Операция: Устранение косоглазия" ||
						title == "Операция: Хирургическое лечение катаракты" ||
						title == "Операция: Гистерорезектоскопия" ||
						title == "Операция: Гистероскопия" ||
						title == "Операция: Диатермоэксцизия шейки матки" ||
						title == "Операция: Миомэктомия лапароскопическая" ||
						title == "Операция: Оперативное лечение эндометриоза" ||
						title == "Операция: Геморроидэктомия" ||
						title == "Операция: Иссечение анальной трещины" ||
						title == "Операция: Иссечение свища" ||
						title == "Операция: Устранение паховой грыжи лапароскопическое" ||
						title == "Операция: Устранение паховой грыжи по Лихтенштейну" ||
						title == "Операция: Устранение пупочной грыжи лапароскопическое" ||
						title == "Операция: Холецистэктомия лапароскопическая"
				)
	}

	// The recommended date has passed and the referral is neither done nor a surgery.
	val isOverdue: Boolean
		get() = recommendedDate != null &&
				recommendedDate.truncateToDay().timeInMillis < getStartOfDay().timeInMillis &&
				!isDone && !isSurgery()

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<ReferralModel> {
			override fun createFromParcel(source: Parcel): ReferralModel {
				// Named arguments are evaluated in the order written, which is what keeps the
				// reads aligned with writeToParcel. The !! makes a null string read throw instead
				// of building the model.
				return ReferralModel(
					referralId = source.readLong(),
					title = source.readString()!!,
					type = source.readString()!!,
					isDone = source.readInt() != 0,
					creationDateTime = source.readParcelable(ReferralModel::class.java.classLoader),
					details = source.createStringArrayList(),
					index = source.readInt(),
					referralName = source.readString()!!,
					doctorId = source.readLong(),
					bonus = if (source.readInt() == 0) null else source.readInt(),
					recommendedDate = source.readParcelable(ReferralModel::class.java.classLoader)
				)
			}

			// Used by the framework when it needs a typed array of this model, with every slot
			// starting as null.
			override fun newArray(size: Int): Array<ReferralModel?> {
				return arrayOfNulls(size)
			}
		}
	}
}
