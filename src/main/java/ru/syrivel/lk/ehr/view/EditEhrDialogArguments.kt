/*
 * Moves the edit-name dialog's ids and current name through a Parcel. writeToParcel and
 * createFromParcel must keep the same order: ehrId, a presence flag with the optional id, then the
 * name.
 */
package ru.syrivel.lk.ehr.view

import android.os.Parcel
import android.os.Parcelable

import unnamed.ParcelWriter

/**
 * Аргументы диалогового окна для редактирования названия ЭМК.
 *
 * @property ehrId ид редактируемой ЭМК
 * @property optionalEhrId необязательный ид ЭМК
 * @property ehrName текущее наименование ЭМК
 */
class EditEhrDialogArguments(val ehrId: Long, val optionalEhrId: Long?, val ehrName: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(ehrId)
            // The reader takes any nonzero int as presence and then reads a long, so this
            // ParcelWriter call has to leave an int followed by the id.
            optionalEhrId?.let {
                ParcelWriter.writeLong(this, 1, optionalEhrId)
            } ?: run {
                // A lone 0 marks absence, and no long follows it.
                writeInt(0)
            }
            writeString(ehrName)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EditEhrDialogArguments> = object : Parcelable.Creator<EditEhrDialogArguments> {

            override fun createFromParcel(parcel: Parcel): EditEhrDialogArguments {
                return with(parcel) {
                    // ehrName is forced non-null because writeToParcel always writes the non-null
                    // ehrName.
                    EditEhrDialogArguments(ehrId = readLong(), optionalEhrId = if (readInt() == 0) null else readLong(),
                            ehrName = readString()!!)
                }
            }

            override fun newArray(size: Int): Array<EditEhrDialogArguments?> {
                return arrayOfNulls(size)
            }
        }
    }
}
