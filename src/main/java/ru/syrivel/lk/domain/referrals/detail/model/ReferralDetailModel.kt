/*
 * Holds the full data of one referral detail and passes it between Android components as a
 * Parcelable, with hand-written value equality and text output. writeToParcel flattens the fields
 * in declaration order and CREATOR.createFromParcel reads the same sequence back, so the two must
 * always change together. Nullable nested models and nullable numbers are preceded by an int flag:
 * 0 for null, 1 for present. equals and hashCode use the same seventeen fields, so equal instances
 * hash alike.
 */
package ru.syrivel.lk.domain.referrals.detail.model

import android.os.Parcel
import android.os.Parcelable

import renrerel.kotlin.datetime.model.DateTimeModel

/**
 * referralType, title and subTitle are non-null, and createFromParcel enforces this with !!, so
 * reading a parcel that holds null for any of them throws.
 */
class ReferralDetailModel(
    val referralId: Long,
    val referralType: String,
    val doctor: ReferralDoctorModel?,
    val title: String,
    val subTitle: String,
    val isDone: Boolean,
    val creationDateTime: DateTimeModel?,
    val referralViews: List<ReferralViewModel>,
    val referralButton: ReferralButtonModel?,
    val description: ReferralDescription?,
    val bioType: String?,
    val doctorIds: List<Long>?,
    val price: ReferralPriceModel?,
    val percentOperationsCost: Long?,
    val monthLending: Long?,
    val manualComplete: Boolean?,
    val bonus: Int?,
) : Parcelable {

    /**
     * Builds a new list of only those SimpleText entries whose isFunctionalScreen is true, in
     * their original order. For example, three views (a functional SimpleText, another view kind,
     * and a non-functional SimpleText) give a one-element list. The list is empty when nothing
     * matches.
     */
    fun getSimpleTextViews(): ArrayList<ReferralViewModel.SimpleText> {
        return ArrayList<ReferralViewModel.SimpleText>().apply {
            for (view in referralViews) {
                if (view is ReferralViewModel.SimpleText && view.isFunctionalScreen) {
                    add(view)
                }
            }
        }
    }

    /**
     * A single read out of step shifts every later read and corrupts the rest of the object.
     */
    companion object CREATOR : Parcelable.Creator<ReferralDetailModel> {
        /**
         * Needed for the cast of the view list, which is built with nullable elements, to
         * List<ReferralViewModel>; the cast is not checked at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ReferralDetailModel {
            return ReferralDetailModel(
                parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() != 0) ReferralDoctorModel.createFromParcel(parcel) else null,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readParcelable(ReferralDetailModel::class.java.classLoader),
                run {
                    // This is the count written before the views; a size of 3 makes the repeat
                    // below call readParcelable three times.
                    val size = parcel.readInt()
                    ArrayList<ReferralViewModel?>(size).apply {
                        repeat(size) { add(parcel.readParcelable(ReferralDetailModel::class.java.classLoader)) }
                    } as List<ReferralViewModel>
                },
                if (parcel.readInt() != 0) ReferralButtonModel.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) ReferralDescription.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) run {
                    // This runs only after a presence flag of 1; the next int is the number of ids
                    // that follow.
                    val size = parcel.readInt()
                    ArrayList<Long>(size).apply {
                        repeat(size) { add(parcel.readLong()) }
                    }
                } else null,
                if (parcel.readInt() != 0) ReferralPriceModel.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
            )
        }

        override fun newArray(size: Int): Array<ReferralDetailModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Nested models write their fields inline after the flag, not through writeParcelable, so
     * their matching createFromParcel calls must read them inline as well.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(referralId)
        dest.writeString(referralType)
        if (doctor == null) dest.writeInt(0) else {
            dest.writeInt(1)
            doctor.writeToParcel(dest, flags)
        }
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeInt(if (isDone) 1 else 0)
        // writeParcelable encodes null itself, so no presence flag is written here; readParcelable
        // in the creator is its counterpart.
        dest.writeParcelable(creationDateTime, flags)
        // The size comes first so the reader knows how many views follow; an empty list writes
        // only 0.
        dest.writeInt(referralViews.size)
        for (referralView in referralViews) dest.writeParcelable(referralView, flags)
        if (referralButton == null) dest.writeInt(0) else {
            dest.writeInt(1)
            referralButton.writeToParcel(dest, flags)
        }
        if (description == null) dest.writeInt(0) else {
            dest.writeInt(1)
            description.writeToParcel(dest, flags)
        }
        dest.writeString(bioType)
        // For example, null writes a single 0, while [5, 7] writes 1 and 2, then 5 and 7 as longs.
        if (doctorIds == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(doctorIds.size)
            for (doctorId in doctorIds) dest.writeLong(doctorId)
        }
        if (price == null) dest.writeInt(0) else {
            dest.writeInt(1)
            price.writeToParcel(dest, flags)
        }
        if (percentOperationsCost == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(percentOperationsCost)
        }
        if (monthLending == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(monthLending)
        }
        // A present value takes two ints: the flag 1, then 1 for true or 0 for false.
        if (manualComplete == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (manualComplete) 1 else 0)
        }
        if (bonus == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(bonus)
        }
    }

    /**
     * Lists are compared element by element through their own equals, so two lists with the same
     * views in a different order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferralDetailModel) return false // Включая case, когда other == null

        if (referralId != other.referralId) return false
        if (referralType != other.referralType) return false
        if (doctor != other.doctor) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (isDone != other.isDone) return false
        if (creationDateTime != other.creationDateTime) return false
        if (referralViews != other.referralViews) return false
        if (referralButton != other.referralButton) return false
        if (description != other.description) return false
        if (bioType != other.bioType) return false
        if (doctorIds != other.doctorIds) return false
        // This gives the same result as a != check: equal when both are null, or when price.equals
        // returns true.
        if (price != null) {
            if (!price.equals(other.price)) return false
        } else if (other.price != null) return false
        if (percentOperationsCost != other.percentOperationsCost) return false
        if (monthLending != other.monthLending) return false
        if (manualComplete != other.manualComplete) return false
        if (bonus != other.bonus) return false

        return true
    }

    /**
     * Fields are combined in the same order as equals, with a multiply-by-31 step and 0 for null.
     * For example, referralId 1 gives 1, and adding a referralType with hash h gives 31 * 1 + h.
     */
    override fun hashCode(): Int {
        var result = referralId.hashCode()
        result = 31 * result + referralType.hashCode()
        result = 31 * result + (doctor?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + (if (isDone) 1 else 0)
        result = 31 * result + (creationDateTime?.hashCode() ?: 0)
        result = 31 * result + referralViews.hashCode()
        result = 31 * result + (referralButton?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (bioType?.hashCode() ?: 0)
        result = 31 * result + (doctorIds?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (percentOperationsCost?.hashCode() ?: 0)
        result = 31 * result + (monthLending?.hashCode() ?: 0)
        result = 31 * result + (manualComplete?.hashCode() ?: 0)
        // An Int hashes to its own value, so bonus is added directly, or 0 when null.
        result = 31 * result + (bonus ?: 0)
        return result
    }

    /**
     * Nested models and lists appear here through their own toString.
     */
    override fun toString(): String {
        return "ReferralDetailModel(referralId=$referralId, referralType=$referralType, doctor=$doctor, " +
                "title=$title, subTitle=$subTitle, isDone=$isDone, creationDateTime=$creationDateTime, " +
                "referralViews=$referralViews, referralButton=$referralButton, description=$description, " +
                "bioType=$bioType, doctorIds=$doctorIds, " +
                "price=$price, percentOperationsCost=$percentOperationsCost, monthLending=$monthLending, " +
                "manualComplete=$manualComplete, bonus=$bonus)"
    }


}
