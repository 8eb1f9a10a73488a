/*
 * Holds one doctor with that doctor's referrals, a status string and an optional achievement
 * toolbar, and moves them through an Android Parcel. The Parcel constructor must read fields in
 * the same order writeToParcel writes them: doctor, referral count, each referral, status, then a
 * flag followed by the toolbar only when the flag is 1.
 */
package ru.syrivel.lk.domain.referrals.list.model

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.domain.doctors.model.DoctorModel
import ru.syrivel.lk.domain.referrals.achievements.model.ReferralAchievementToolbar

data class ReferralGroupByDoctorModel(
    val doctor: DoctorModel,
    val referrals: List<ReferralModel>,
    val status: String,
    val toolbar: ReferralAchievementToolbar?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        DoctorModel.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { size ->
            val list = ArrayList<ReferralModel>(size)
            var index = 0
            while (index != size) {
                list.add(ReferralModel.CREATOR.createFromParcel(parcel))
                index++
            }
            list
        },
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else ReferralAchievementToolbar.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        doctor.writeToParcel(parcel, flags)
        parcel.writeInt(referrals.size)
        for (referral in referrals) {
            referral.writeToParcel(parcel, flags)
        }
        parcel.writeString(status)
        // The 0/1 flag tells the constructor whether a toolbar follows.
        if (toolbar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            toolbar.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferralGroupByDoctorModel> {
        override fun createFromParcel(parcel: Parcel): ReferralGroupByDoctorModel {
            return ReferralGroupByDoctorModel(parcel)
        }

        override fun newArray(size: Int): Array<ReferralGroupByDoctorModel?> {
            return arrayOfNulls(size)
        }
    }
}
