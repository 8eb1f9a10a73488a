/*
 * ReferralButtonModel describes one button on a referral screen, with its label, action and
 * optional phone, record id, doctor and booking mode, and lets Android pass it between components
 * as a Parcel. writeToParcel and createFromParcel must write and read the fields in the same
 * order, so any change to one needs the same change to the other.
 */
package ru.syrivel.lk.domain.referrals.detail.model

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

data class ReferralButtonModel(
    val buttonText: String,
    val action: ReferralButtonType,
    val phone: String?,
    val ehrId: Long?,
    val doctor: ReferralDoctorModel?,
    val referralType: String,
    val bookingMode: AppointmentCategoryTypeModel?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Enums are written as their constant names, and valueOf in createFromParcel throws
     * IllegalArgumentException for a name it does not know.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(buttonText)
            writeString(action.name)
            // writeString accepts null, so phone needs no presence flag, unlike the values below.
            writeString(phone)
            // Nullable values are prefixed with a presence flag (0 = absent, 1 = present)
            if (ehrId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // For example, ehrId 42 writes Int 1 and then Long 42, while null writes only Int
                // 0.
                writeLong(ehrId)
            }
            if (doctor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The doctor's fields go inline into this same parcel, so reading hands the parcel
                // to ReferralDoctorModel.CREATOR at this exact position.
                doctor.writeToParcel(this, flags)
            }
            writeString(referralType)
            if (bookingMode == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(bookingMode.name)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ReferralButtonModel> {
        override fun createFromParcel(source: Parcel): ReferralButtonModel {
            // A null for buttonText, the action or referralType makes the `!!` throw
            // NullPointerException.
            return source.run { ReferralButtonModel(
                buttonText = readString()!!,
                action = ReferralButtonType.valueOf(readString()!!),
                phone = readString(),
                ehrId = if (readInt() == 0) null else readLong(),
                doctor = if (readInt() == 0) null else ReferralDoctorModel.CREATOR.createFromParcel(this),
                referralType = readString()!!,
                bookingMode = if (readInt() == 0) null else AppointmentCategoryTypeModel.valueOf(readString()!!)
            )}
        }

        override fun newArray(size: Int): Array<out ReferralButtonModel?> = arrayOfNulls(size)
    }
}
