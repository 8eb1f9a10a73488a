/*
 * A single instruction block holding a content kind, its text and a link string, made Parcelable
 * by hand. writeToParcel writes the kind's name, then the content, then the link.
 * BlockModelCreator reads the three strings back in that same order and turns the name into a
 * constant with enumValueOf.
 */
package ru.syrivel.lk.domain.common.config.model

import android.os.Parcel
import android.os.Parcelable

class TelemedInstructionsBlockModel(
    val type: TelemedInstructionContentType,
    val content: String,
    val link: String
) : Parcelable {
    class BlockModelCreator : Parcelable.Creator<TelemedInstructionsBlockModel> {
        /**
         * Throws if any string read is null or if the name matches no
         * TelemedInstructionContentType constant, so a misaligned parcel fails here.
         */
        override fun createFromParcel(parcel: Parcel): TelemedInstructionsBlockModel =
            TelemedInstructionsBlockModel(
                type = enumValueOf(parcel.readString()!!),
                content = parcel.readString()!!,
                link = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<TelemedInstructionsBlockModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TelemedInstructionsBlockModel> = BlockModelCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(content)
        parcel.writeString(link)
    }
}
