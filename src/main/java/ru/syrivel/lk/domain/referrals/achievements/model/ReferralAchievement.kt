/*
 * Holds the texts, group id and optional progress toolbar of a referral achievement and serialises
 * them through a Parcel. The three nullable strings and the id go first. The toolbar follows
 * behind an Int presence flag, and createFromParcel mirrors that exact order.
 */
package ru.syrivel.lk.domain.referrals.achievements.model

import android.os.Parcel
import android.os.Parcelable

data class ReferralAchievement(
    val title: String?,
    val message: String?,
    val subMessage: String?,
    val achievementGroupId: Long,
    val toolbar: ReferralAchievementToolbar?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.title)
        parcel.writeString(this.message)
        parcel.writeString(this.subMessage)
        parcel.writeLong(this.achievementGroupId)
        if (this.toolbar == null) {
            // A flag of 0 marks an absent toolbar. A flag of 1 means the toolbar's fields follow
            // inline, written directly instead of through writeParcelable, so no class name is
            // stored.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.toolbar.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferralAchievement> {
        override fun createFromParcel(parcel: Parcel): ReferralAchievement {
            return ReferralAchievement(
                title = parcel.readString(),
                message = parcel.readString(),
                subMessage = parcel.readString(),
                achievementGroupId = parcel.readLong(),
                toolbar = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Reads the toolbar fields from the current position. The flag check before it
                    // has consumed exactly one Int, which keeps the reader aligned with the
                    // writer.
                    ReferralAchievementToolbar.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<ReferralAchievement?> {
            return arrayOfNulls(size)
        }
    }
}
