/*
 * Carries the texts, button colours, flags, result code and optional payload of an info dialog, so
 * they can be packed into a Parcel and rebuilt later. writeToParcel writes the fields in one fixed
 * sequence, and ArgumentsCreator reads them back in that same sequence, so any added or reordered
 * field must change both sides together. Booleans travel as ints, and each nullable colour travels
 * as a presence flag followed by the value.
 */
package ru.syrivel.lk.common.view.dialogs.info

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.common.view.dialogs.extensions.InfoDialogDataArgument

/**
 * Контейнер аргументов диалога
 */
class InfoWithArgsDialogArguments(
    val title: String?,
    val body: String?,
    val extraText: String?,
    val positiveText: String?,
    val negativeText: String?,
    val resultCode: Int,
    val cancelable: Boolean,
    val cancelableOnTouchOutside: Boolean,
    val negativeTextColor: Int?,
    val positiveTextColor: Int?,
    val centered: Boolean,
    val data: InfoDialogDataArgument?
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dst: Parcel, flags: Int) = with(dst) {
        writeString(title)
        writeString(body)
        writeString(extraText)
        writeString(positiveText)
        writeString(negativeText)
        writeInt(resultCode)
        // A boolean is written as 1 or 0, and the reader treats any non-zero int as true.
        writeInt(cancelable.asInt())
        writeInt(cancelableOnTouchOutside.asInt())
        // Nullable-значения пишутся флагом наличия, за которым следует само значение
        negativeTextColor.also { color ->
            writeInt((color != null).asInt())
            // For example, a null colour writes the single int 0, while colour 5 writes 1 and then
            // 5; the reader takes a second int only when the flag it read is non-zero.
            if (color != null)
                writeInt(color)
        }
        positiveTextColor.also { color ->
            writeInt((color != null).asInt())
            if (color != null)
                writeInt(color)
        }
        writeInt(centered.asInt())
        // The payload is written last and is read back with this class's class loader; a null
        // payload round-trips as null.
        writeParcelable(data, flags)
    }

    private fun Boolean.asInt(): Int =
        if (this) 1
        else 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoWithArgsDialogArguments> = ArgumentsCreator()
    }

    class ArgumentsCreator: Parcelable.Creator<InfoWithArgsDialogArguments> {
        override fun createFromParcel(src: Parcel) = with(src) {
            // These constructor arguments must match the write order in writeToParcel; one
            // mismatch shifts every later read and mixes up the fields.
            InfoWithArgsDialogArguments(
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readInt(),
                readInt().asBoolean(),
                readInt().asBoolean(),
                if (readInt().asBoolean())
                    readInt()
                else null,
                if (readInt().asBoolean())
                    readInt()
                else null,
                readInt().asBoolean(),
                readParcelable(InfoWithArgsDialogArguments::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<InfoWithArgsDialogArguments?> = arrayOfNulls(size)

        private fun Int.asBoolean(): Boolean = this != 0
    }

}
