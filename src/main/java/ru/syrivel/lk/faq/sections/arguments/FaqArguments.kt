/*
 * Carries the FAQ screen's group, account id, position and list of EhrModel records across a
 * Parcel. writeToParcel and createFromParcel must keep the same field order: string, long, int,
 * then a count followed by that many parcelables.
 */
package ru.syrivel.lk.faq.sections.arguments

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

internal class FaqArguments(
    val group: String,
    val accountId: Long,
    val position: Int,
    val ehrList: List<EhrModel>
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(group)
            writeLong(accountId)
            writeInt(position)
            // The size is written before the elements so that createFromParcel knows how many to
            // read back. An empty list writes 0 and reads back as empty.
            writeInt(ehrList.size)
            ehrList.forEach {
                writeParcelable(it, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<FaqArguments> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = FaqArguments(
            group = parcel.readString()!!,
            accountId = parcel.readLong(),
            position = parcel.readInt(),
            // Elements are taken as read, without a null check
            ehrList = (0 until parcel.readInt()).map {
                parcel.readParcelable<EhrModel>(FaqArguments::class.java.classLoader)
            } as List<EhrModel>
        )

        override fun newArray(size: Int): Array<FaqArguments?> = arrayOfNulls(size)
    }
}
