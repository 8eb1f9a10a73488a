/*
 * Describes two kinds of loyalty program member, one with a points balance and one without. Both
 * carry the level, the maximum level, the level's label and the cashback percent. Each subclass
 * writes its constructor values to a Parcel, and its CREATOR reads them back in the same order.
 * The object is rebuilt through the constructor, so derived values such as the copies and the
 * formatted points are recomputed rather than stored. Points also exposes its balance as digit
 * groups of three.
 */
package ru.syrivel.lk.domain.manzana.model

import android.os.Parcel
import android.os.Parcelable

sealed class LoyaltyProgramMember: LoyaltyProgram.Member() {

    data class ZeroPoints(
        val loyaltyLevel: Int,
        val maxLoyaltyLevel: Int,
        val loyaltyLevelLabel: String,
        override val cashbackPercent: Int
    ): LoyaltyProgramMember() {

        /**
         * These are plain copies of the constructor values. They are not written to the parcel;
         * they are set again when CREATOR calls the constructor.
         */
        val loyaltyLevelCopy = loyaltyLevel
        val maxLoyaltyLevelCopy = maxLoyaltyLevel
        val loyaltyLevelLabelCopy = loyaltyLevelLabel

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(loyaltyLevel)
            parcel.writeInt(maxLoyaltyLevel)
            parcel.writeString(loyaltyLevelLabel)
            parcel.writeInt(cashbackPercent)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ZeroPoints> = object: Parcelable.Creator<ZeroPoints> {

                // Reads in the order writeToParcel writes: level, max level, label, cashback.
                override fun createFromParcel(parcel: Parcel) = run {
                    val loyaltyLevel = parcel.readInt()
                    val maxLoyaltyLevel = parcel.readInt()
                    // The label property is non-null, so the read value is asserted with !!.
                    val loyaltyLevelLabel = parcel.readString()!!
                    val cashbackPercent = parcel.readInt()
                    ZeroPoints(
                        loyaltyLevel,
                        maxLoyaltyLevel,
                        loyaltyLevelLabel,
                        cashbackPercent
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<ZeroPoints>(size)

            }

        }

    }

    data class Points(
        val points: Int,
        val loyaltyLevel: Int,
        val maxLoyaltyLevel: Int,
        val loyaltyLevelLabel: String,
        override val cashbackPercent: Int
    ): LoyaltyProgramMember() {

        val loyaltyLevelCopy = loyaltyLevel
        val maxLoyaltyLevelCopy = maxLoyaltyLevel
        val loyaltyLevelLabelCopy = loyaltyLevelLabel

        // Groups the digits in threes separated by spaces, e.g. 1234567 -> "1 234 567"
        val formattedPoints = if(points < 1_000) {
            "$points"
        } else {
            "$points".reversed()
                .asIterable()
                .mapIndexed { index, c ->
                    if((index + 1) % 3 == 0) {
                        "$c "
                    } else {
                        "$c"
                    }
                }
                .joinToString(separator = "")
                .trim()
                .reversed()
                .toString()
        }

        override fun describeContents() = 0

        /**
         * Points is written first, so this layout has one more leading int than ZeroPoints. Each
         * parcel must be read by the CREATOR of the class that wrote it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(points)
            parcel.writeInt(loyaltyLevel)
            parcel.writeInt(maxLoyaltyLevel)
            parcel.writeString(loyaltyLevelLabel)
            parcel.writeInt(cashbackPercent)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Points> = object: Parcelable.Creator<Points> {

                // Mirrors writeToParcel exactly: points, level, max level, label, cashback.
                override fun createFromParcel(parcel: Parcel) = run {
                    val points = parcel.readInt()
                    val loyaltyLevel = parcel.readInt()
                    val maxLoyaltyLevel = parcel.readInt()
                    val loyaltyLevelLabel = parcel.readString()!!
                    val cashbackPercent = parcel.readInt()
                    Points(
                        points,
                        loyaltyLevel,
                        maxLoyaltyLevel,
                        loyaltyLevelLabel,
                        cashbackPercent
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<Points>(size)

            }

        }

    }

}
