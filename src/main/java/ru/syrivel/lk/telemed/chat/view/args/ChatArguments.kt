/*
 * Carries the telemed link into the chat screen as a Parcelable holding a single string.
 */
package ru.syrivel.lk.telemed.chat.view.args

import android.os.Parcel
import android.os.Parcelable

class ChatArguments(val telemedLink: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(telemedLink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatArguments> = object : Parcelable.Creator<ChatArguments> {
            override fun createFromParcel(parcel: Parcel): ChatArguments {
                // Reads back the string written by writeToParcel. A null read fails with
                // NullPointerException through !!.
                return ChatArguments(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ChatArguments?> {
                return arrayOfNulls(size)
            }
        }
    }
}
