/*
 * Carries a chat conversation's id, doctor name and schedule id across Android component
 * boundaries by flattening them into a Parcel and rebuilding them through the CREATOR companion.
 */
package ru.syrivel.lk.chat.conversation.arguments

import android.os.Parcel
import android.os.Parcelable

class ChatConversationArguments(
    val conversationId: Long,
    val doctorName: String,
    val scheduleId: Long,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ChatConversationArguments> {

        /**
         * Fields are read in the order writeToParcel writes them: long, string, long. Reordering
         * either side makes the values land in the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel) =
            ChatConversationArguments(
                conversationId = parcel.readLong(),
                doctorName = parcel.readString()!!,
                scheduleId = parcel.readLong()
            )

        override fun newArray(size: Int) = arrayOfNulls<ChatConversationArguments>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(conversationId)
        dest.writeString(doctorName)
        dest.writeLong(scheduleId)
    }
}
