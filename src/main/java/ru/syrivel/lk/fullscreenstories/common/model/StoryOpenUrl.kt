/*
 * Describes a story action that opens a URL, optionally with an analytics event, and parcels
 * itself. It uses the same layout as StoryNavigation: the URL string, then a 0/1 flag and the
 * event written inline.
 */
package ru.syrivel.lk.fullscreenstories.common.model

import android.os.Parcel
import android.os.Parcelable

data class StoryOpenUrl(
    val url: String,
    override val analyticEvent: StoryAnalyticEvent?
) : StoryAction() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        if (analyticEvent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            analyticEvent.writeToParcel(out, flags)
        }
    }

    class OpenUrlCreator : Parcelable.Creator<StoryOpenUrl> {
        override fun createFromParcel(parcel: Parcel): StoryOpenUrl = StoryOpenUrl(
            url = parcel.readString()!!,
            analyticEvent = if (parcel.readInt() == 0) null else StoryAnalyticEvent.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<out StoryOpenUrl?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * This is the static CREATOR field that Android requires for rebuilding the action.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StoryOpenUrl> = OpenUrlCreator()
    }
}
