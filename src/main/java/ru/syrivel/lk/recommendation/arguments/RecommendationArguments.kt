/*
 * Carries the event name, text and title of a recommendation screen between Android components as
 * a Parcelable. writeToParcel writes the three strings in a fixed order, and the nested creator
 * reads them back in that same order, so the two must change together.
 */
package ru.syrivel.lk.recommendation.arguments

import android.os.Parcel
import android.os.Parcelable

class RecommendationArguments(
    val screenEventName: String,
    val recommendationText: String,
    val recommendationTitle: String,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(screenEventName)
        out.writeString(recommendationText)
        out.writeString(recommendationTitle)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendationArguments> = RecommendationArgumentsCreator()
    }

    class RecommendationArgumentsCreator : Parcelable.Creator<RecommendationArguments> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The reads must mirror the write order, and the !! makes a null string in the parcel
            // throw.
            RecommendationArguments(
                screenEventName = readString()!!,
                recommendationText = readString()!!,
                recommendationTitle = readString()!!,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<RecommendationArguments?>(size)
    }
}
