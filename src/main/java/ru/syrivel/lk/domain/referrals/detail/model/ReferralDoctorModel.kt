/*
 * Carries the doctor attached to a referral as a Parcelable. writeToParcel writes id, fullName and
 * position, then a 0 or 1 flag followed by the specialities fields when they are present.
 * createFromParcel reads these back in the same order.
 */
package ru.syrivel.lk.domain.referrals.detail.model

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.domain.doctors.model.DoctorSpecialitiesModel

class ReferralDoctorModel(
    val id: Long,
    val fullName: String?,
    val position: String?,
    val specialities: DoctorSpecialitiesModel?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ReferralDoctorModel> {
        override fun createFromParcel(parcel: Parcel): ReferralDoctorModel {
            return ReferralDoctorModel(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) DoctorSpecialitiesModel.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ReferralDoctorModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(fullName)
        dest.writeString(position)
        // With flag 1, DoctorSpecialitiesModel's fields follow inline, and its own
        // createFromParcel reads them back.
        if (specialities == null) dest.writeInt(0) else {
            dest.writeInt(1)
            specialities.writeToParcel(dest, flags)
        }
    }
}
