/*
 * Holds a cashback percent and a membership flag as an Android Parcelable value. writeToParcel
 * writes the flag as an int and then the percent, and CREATOR must read them back in that same
 * order. equals and hashCode compare both fields.
 */
package ru.syrivel.lk.payments.list.model

import android.os.Parcel
import android.os.Parcelable

data class LoyaltyInfo(
    @JvmField val loyaltyProgramCashbackPercent: Int,
    @JvmField val isLoyaltyMember: Boolean
) : Parcelable {
    companion object {
        /**
         * Shared instance with zero percent and no membership; it equals the result of the
         * no-argument constructor.
         */
        @JvmField
        val EMPTY = LoyaltyInfo(0, false)

        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyInfo> = object : Parcelable.Creator<LoyaltyInfo> {
            override fun createFromParcel(parcel: Parcel): LoyaltyInfo {
                // Read in the same order as writeToParcel: member flag first, then percent
                val isLoyaltyMember = parcel.readInt() != 0
                val loyaltyProgramCashbackPercent = parcel.readInt()
                return LoyaltyInfo(loyaltyProgramCashbackPercent, isLoyaltyMember)
            }

            override fun newArray(size: Int): Array<LoyaltyInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor() : this(0, false)

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The flag is stored as 1 or 0, and createFromParcel treats any nonzero int as a member.
        writeInt(if (isLoyaltyMember) 1 else 0)
        writeInt(loyaltyProgramCashbackPercent)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LoyaltyInfo) {
            return false
        }
        if (isLoyaltyMember != other.isLoyaltyMember) {
            return false
        }
        return loyaltyProgramCashbackPercent == other.loyaltyProgramCashbackPercent
    }

    override fun hashCode(): Int {
        // A member at 5 percent gives 1*31+5=36, and so does a non-member at 36 percent; equals
        // still tells them apart.
        return (if (isLoyaltyMember) 1 else 0) * 31 + loyaltyProgramCashbackPercent
    }

    override fun toString(): String {
        return "LoyaltyInfo(isLoyaltyMember=$isLoyaltyMember, loyaltyProgramCashbackPercent=$loyaltyProgramCashbackPercent)"
    }
}
