/*
 * An instruction set of a title and an ordered list of points, flattened into a Parcel as nested
 * data. writeToParcel writes the title, then the point count, then each point in turn. Each point
 * writes its own block count and blocks, so the creator must read in exactly this order. For
 * example, two points with one and zero blocks give: title, 2, 1, type, content, link, 0.
 */
package ru.syrivel.lk.domain.common.config.model

import android.os.Parcel
import android.os.Parcelable

class TelemedInstructionsModel(
    val title: String,
    val points: List<TelemedInstructionsPointModel>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        // size prefix, read back by the creator
        dest.writeInt(this.points.size)
        this.points.forEach { point ->
            point.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    class InstructionsModelCreator : Parcelable.Creator<TelemedInstructionsModel> {
        override fun createFromParcel(source: Parcel): TelemedInstructionsModel {
            // Fails if the title was written as null.
            val title = source.readString() as String
            val size = source.readInt()
            val points = ArrayList<TelemedInstructionsPointModel>(size)
            repeat(size) {
                // Each call consumes one point's count and its blocks, leaving the parcel at the
                // start of the next point.
                points.add(TelemedInstructionsPointModel.CREATOR.createFromParcel(source))
            }
            return TelemedInstructionsModel(
                title = title,
                points = points
            )
        }

        override fun newArray(size: Int): Array<TelemedInstructionsModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TelemedInstructionsModel> = InstructionsModelCreator()
    }
}
