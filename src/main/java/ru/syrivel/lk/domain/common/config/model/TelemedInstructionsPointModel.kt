/*
 * A point groups an ordered list of blocks and parcels them as a count followed by each block's
 * three strings. PointModelCreator reads the count, then calls the block creator that many times.
 * The model creator in turn calls it once for each point.
 */
package ru.syrivel.lk.domain.common.config.model

import android.os.Parcel
import android.os.Parcelable

class TelemedInstructionsPointModel(
    val blocks: List<TelemedInstructionsBlockModel>
) : Parcelable {
    class PointModelCreator : Parcelable.Creator<TelemedInstructionsPointModel> {
        override fun createFromParcel(parcel: Parcel): TelemedInstructionsPointModel {
            // A zero count yields an empty list and reads nothing further.
            val size = parcel.readInt()
            val blocks = ArrayList<TelemedInstructionsBlockModel>(size)
            repeat(size) {
                blocks.add(TelemedInstructionsBlockModel.CREATOR.createFromParcel(parcel))
            }
            return TelemedInstructionsPointModel(
                blocks = blocks
            )
        }

        override fun newArray(size: Int): Array<TelemedInstructionsPointModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TelemedInstructionsPointModel> = PointModelCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // size prefix, read back by the creator
        parcel.writeInt(blocks.size)
        blocks.forEach { block -> block.writeToParcel(parcel, flags) }
    }
}
