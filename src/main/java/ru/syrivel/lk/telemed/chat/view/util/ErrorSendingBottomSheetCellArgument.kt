/*
 * Carries the text of one bottom-sheet entry together with a message action type, a timestamp, a
 * message and a URL, and makes all of them Parcelable. writeToParcel and ArgumentCreator must read
 * and write the fields in the same order.
 */
package ru.syrivel.lk.telemed.chat.view.util

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument
import ru.syrivel.lk.telemed.chat.model.MessageActionType

class ErrorSendingBottomSheetCellArgument(
    override val text: String,
    val actionType: MessageActionType,
    val timestamp: Long,
    val message: String,
    val url: String,
) : BottomSheetCellArgument(text) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(text)
            // The enum travels by its name, so valueOf on read throws IllegalArgumentException if
            // the name matches no MessageActionType constant.
            writeString(actionType.name)
            writeLong(timestamp)
            writeString(message)
            writeString(url)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorSendingBottomSheetCellArgument> = ArgumentCreator()
    }

    class ArgumentCreator : Parcelable.Creator<ErrorSendingBottomSheetCellArgument> {
        override fun createFromParcel(parcel: Parcel): ErrorSendingBottomSheetCellArgument {
            return ErrorSendingBottomSheetCellArgument(
                text = parcel.readString()!!,
                actionType = MessageActionType.valueOf(parcel.readString()!!),
                timestamp = parcel.readLong(),
                message = parcel.readString()!!,
                url = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ErrorSendingBottomSheetCellArgument?> {
            return arrayOfNulls(size)
        }
    }
}
