/*
 * Sends a list of referral achievements through a Parcel and rebuilds it on the other side.
 * writeToParcel writes the item count first and then each item. The CREATOR companion reads that
 * count back and then reads that many parcelables, in the same order.
 */
package ru.syrivel.lk.referrals.achievements.view.args

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.domain.referrals.achievements.model.ReferralAchievement

class AchievementsReferralsArguments(
    val achievements: List<ReferralAchievement>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AchievementsReferralsArguments> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): AchievementsReferralsArguments {
            // The count has to be read before any item to match writeToParcel; if it were read
            // elsewhere, every later read would be misaligned.
            val size = parcel.readInt()
            val achievements = ArrayList<ReferralAchievement?>(size)
            repeat(size) {
                val achievement: ReferralAchievement? = parcel.readParcelable(
                    AchievementsReferralsArguments::class.java.classLoader
                )
                achievements.add(achievement)
            }

            return AchievementsReferralsArguments(achievements as List<ReferralAchievement>)
        }

        override fun newArray(size: Int): Array<AchievementsReferralsArguments?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(achievements.size)
        // Every item is written with the same flags. Position matters because createFromParcel
        // reads items back strictly in this order.
        achievements.forEach { item -> out.writeParcelable(item, flags) }
    }
}
