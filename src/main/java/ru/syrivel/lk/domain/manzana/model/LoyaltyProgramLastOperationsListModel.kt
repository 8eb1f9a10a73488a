/*
 * Holds one page of loyalty program operations, along with whether more follow and the offset
 * reached, and flattens it into a Parcel and back. The reader must consume values in the exact
 * order the writer emits them: count, each operation, the hasMore flag, then the offset. For
 * example, two operations with hasMore true and offset 20 are written as 2, op, op, 1, 20.
 */
package ru.syrivel.lk.domain.manzana.model

import android.os.Parcel
import android.os.Parcelable

data class LoyaltyProgramLastOperationsListModel(
    val operations: List<LoyaltyProgramOperationModel>,
    val hasMore: Boolean,
    val currentOffset: Int
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count tells the reader how many operation records follow; an empty list writes 0 and
        // reads back as an empty list.
        parcel.writeInt(operations.size)
        operations.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if(hasMore) {1} else {0})
        parcel.writeInt(currentOffset)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyProgramLastOperationsListModel> =
            object: Parcelable.Creator<LoyaltyProgramLastOperationsListModel> {

                override fun createFromParcel(parcel: Parcel): LoyaltyProgramLastOperationsListModel {
                    val operationsQuantity = parcel.readInt()
                    val operations = ArrayList<LoyaltyProgramOperationModel>(operationsQuantity)
                    repeat(operationsQuantity) {
                        operations.add(LoyaltyProgramOperationModel.CREATOR.createFromParcel(parcel))
                    }
                    // Any nonzero value reads as true, which matches the 1/0 encoding written
                    // above.
                    val hasMore = if(parcel.readInt() == 0) {
                        false
                    } else {
                        true
                    }
                    val currentOffset = parcel.readInt()
                    return LoyaltyProgramLastOperationsListModel(operations, hasMore, currentOffset)
                }

                override fun newArray(size: Int) = arrayOfNulls<LoyaltyProgramLastOperationsListModel>(size)

            }

    }

}
