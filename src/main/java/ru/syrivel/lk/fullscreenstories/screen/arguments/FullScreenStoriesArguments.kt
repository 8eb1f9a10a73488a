/*
 * Wraps the stories navigation data in a Parcelable so it can be passed in a bundle. Writing hands
 * off entirely to the data's own writeToParcel, and reading rebuilds it through the data's
 * CREATOR, so both sides must keep the same layout.
 */
package ru.syrivel.lk.fullscreenstories.screen.arguments

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesNavigationData

class FullScreenStoriesArguments(
    val data: FullScreenStoriesNavigationData
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
    }

    class ArgumentsCreator : Parcelable.Creator<FullScreenStoriesArguments> {
        override fun createFromParcel(source: Parcel): FullScreenStoriesArguments = FullScreenStoriesArguments(
            data = FullScreenStoriesNavigationData.CREATOR.createFromParcel(source)
        )
        override fun newArray(size: Int): Array<FullScreenStoriesArguments?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FullScreenStoriesArguments> = ArgumentsCreator()
    }
}
