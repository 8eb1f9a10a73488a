/*
 * Carries a string id and a medical attachment as a Parcelable; the id is wrapped in a MedicalId
 * on write and unwrapped on read, so both sides keep the same order.
 */
package ru.syrivel.lk.common.medicalinfo.preview.arguments

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.domain.attachment.medical.model.MedicalAttachment
import ru.syrivel.lk.domain.common.medicalinfo.MedicalId

class MedicalAttachmentImagePreviewArguments(
	@JvmField val id: String,
	@JvmField val attachment: MedicalAttachment
) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(
		out: Parcel,
		flags: Int
	) {
		out.writeParcelable(MedicalId(id), flags)
		out.writeParcelable(attachment, flags)
	}

	companion object CREATOR : Parcelable.Creator<MedicalAttachmentImagePreviewArguments> {
		/**
		 * Reads with this class's loader; either non-null assertion throws if that slot was
		 * written as null.
		 */
		override fun createFromParcel(parcel: Parcel) = MedicalAttachmentImagePreviewArguments(
			parcel.readParcelable<MedicalId>(MedicalAttachmentImagePreviewArguments::class.java.classLoader)!!
				.id,
			parcel.readParcelable(MedicalAttachmentImagePreviewArguments::class.java.classLoader)!!
		)

		override fun newArray(size: Int) = arrayOfNulls<MedicalAttachmentImagePreviewArguments>(size)

	}
}
