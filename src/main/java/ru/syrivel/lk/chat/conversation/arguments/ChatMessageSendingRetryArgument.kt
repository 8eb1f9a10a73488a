/*
 * Holds a chat message id and the text of a bottom-sheet cell, so that picking the cell can be
 * linked back to one message; both values travel through a Parcel.
 */
package ru.syrivel.lk.chat.conversation.arguments

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument

class ChatMessageSendingRetryArgument(
    val messageId: Long,
    override val text: String
) : BottomSheetCellArgument(text) {

    companion object CREATOR : Parcelable.Creator<ChatMessageSendingRetryArgument> {

        override fun createFromParcel(parcel: Parcel) =
            ChatMessageSendingRetryArgument(
                messageId = parcel.readLong(),
                text = parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<ChatMessageSendingRetryArgument>(size)
    }

    /**
     * Writes the message id before the text, which is the order createFromParcel reads them back
     * in, so the two methods must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(messageId)
        dest.writeString(text)
    }
}
