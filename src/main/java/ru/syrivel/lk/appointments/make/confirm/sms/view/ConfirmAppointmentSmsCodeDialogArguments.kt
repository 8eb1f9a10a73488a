/*
 * Carries the booking details into the SMS code dialog as a Parcelable. writeToParcel writes the
 * fields in constructor order, and ArgumentsCreator reads them back by position in that same
 * order, so any added, removed or reordered field must change both. Enum fields travel as their
 * constant names and the two date models as nested Parcelables.
 */
package ru.syrivel.lk.appointments.make.confirm.sms.view

import android.os.Parcel
import android.os.Parcelable

import renrerel.kotlin.datetime.model.DateModel
import renrerel.kotlin.datetime.model.DateTimeModel

import ru.syrivel.lk.domain.appointments.common.AppointmentPayerModel
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.common.patientType.PatientType

class ConfirmAppointmentSmsCodeDialogArguments(
	val id: Long,
	val doctorName: String,
	val doctorId: Long,
	val userName: String,
	val userSurname: String,
	val userPatronymic: String,
	val userCommentary: String,
	val userPhoneNumber: String,
	val userBirthDate: DateModel,
	val doctorSpeciality: String,
	val appointmentDateTime: DateTimeModel,
	val appointmentId: Long,
	val referenceCode: String?,
	val email: String,
	val payer: AppointmentPayerModel,
	val patientType: PatientType,
	val mode: AppointmentCategoryTypeModel
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(id)
		parcel.writeString(doctorName)
		parcel.writeLong(doctorId)
		parcel.writeString(userName)
		parcel.writeString(userSurname)
		parcel.writeString(userPatronymic)
		parcel.writeString(userCommentary)
		parcel.writeString(userPhoneNumber)
		// writeParcelable records the class name before the content, which is why the read side
		// needs a class loader.
		parcel.writeParcelable(userBirthDate, flags)
		parcel.writeString(doctorSpeciality)
		parcel.writeParcelable(appointmentDateTime, flags)
		parcel.writeLong(appointmentId)
		// referenceCode is the only field that may be null, and it is the one read back without
		// !!.
		parcel.writeString(referenceCode)
		parcel.writeString(email)
		// Enums are stored by name; on reading, a string that matches no constant makes valueOf
		// throw IllegalArgumentException.
		parcel.writeString(payer.name)
		parcel.writeString(patientType.name)
		parcel.writeString(mode.name)
	}

	override fun describeContents(): Int {
		return 0
	}

	class ArgumentsCreator : Parcelable.Creator<ConfirmAppointmentSmsCodeDialogArguments> {
		override fun createFromParcel(parcel: Parcel): ConfirmAppointmentSmsCodeDialogArguments {
			// Any non-null field that reads back as null fails at its !! with a
			// NullPointerException.
			return ConfirmAppointmentSmsCodeDialogArguments(
				parcel.readLong(),
				parcel.readString()!!,
				parcel.readLong(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readParcelable(
					ConfirmAppointmentSmsCodeDialogArguments::class.java.getClassLoader()
				)!!,
				parcel.readString()!!,
				parcel.readParcelable(
					ConfirmAppointmentSmsCodeDialogArguments::class.java.getClassLoader()
				)!!,
				parcel.readLong(),
				parcel.readString(),
				parcel.readString()!!,
				AppointmentPayerModel.valueOf(parcel.readString()!!),
				PatientType.valueOf(parcel.readString()!!),
				AppointmentCategoryTypeModel.valueOf(parcel.readString()!!),
			)
		}

		override fun newArray(size: Int): Array<ConfirmAppointmentSmsCodeDialogArguments?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ConfirmAppointmentSmsCodeDialogArguments> = ArgumentsCreator()
	}
}
