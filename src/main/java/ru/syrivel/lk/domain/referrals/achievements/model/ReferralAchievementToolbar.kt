/*
 * Holds achievement group ids plus done and total counters for a referral achievement toolbar and
 * serialises them into a Parcel. The id list is stored as a count followed by one Long per id,
 * then totalDone and total. createFromParcel reads the count, collects that many Longs, and then
 * reads the two counters.
 */
package ru.syrivel.lk.domain.referrals.achievements.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.ListIterators

data class ReferralAchievementToolbar(
    val achievementGroupIds: List<Long>,
    val totalDone: Long,
    val total: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the list size and returns an iterator over the ids
        val iterator = ListIterators.writeSizeAndIterator(this.achievementGroupIds, parcel)
        while (iterator.hasNext()) {
            // Each element is cast to Number and converted, so a primitive Long is written for
            // every id.
            parcel.writeLong((iterator.next() as Number).toLong())
        }
        parcel.writeLong(this.totalDone)
        parcel.writeLong(this.total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferralAchievementToolbar> {
        override fun createFromParcel(parcel: Parcel): ReferralAchievementToolbar {
            // The id list is preallocated to the read count. A count of 0 produces an empty list
            // and moves straight on to the counters.
            return ReferralAchievementToolbar(
                achievementGroupIds = parcel.readInt().let { count -> ArrayList<Long>(count).apply { repeat(count) { this.add(parcel.readLong()) } } },
                totalDone = parcel.readLong(),
                total = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ReferralAchievementToolbar?> {
            return arrayOfNulls(size)
        }
    }
}
