/*
 * Parcelable argument that carries a single email string for a bottom sheet. writeToParcel and
 * createFromParcel write and read that one string in the same order.
 */
package ru.syrivel.lk.apprating.view.arguments

import android.os.Parcel
import android.os.Parcelable

internal class AppRatingFeedbackFormBottomSheetArgument(
    val email: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
    }

    class ArgumentCreator : Parcelable.Creator<AppRatingFeedbackFormBottomSheetArgument> {
        override fun createFromParcel(parcel: Parcel) =
            AppRatingFeedbackFormBottomSheetArgument(
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<AppRatingFeedbackFormBottomSheetArgument?> =
            arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AppRatingFeedbackFormBottomSheetArgument> =
            ArgumentCreator()
    }
}
