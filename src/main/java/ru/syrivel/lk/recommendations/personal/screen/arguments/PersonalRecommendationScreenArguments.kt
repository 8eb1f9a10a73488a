/*
 * Carries a PersonalRecommendationProfile through a Parcel as screen arguments. writeToParcel
 * stores the profile as the only entry, and the ArgumentsCreator exposed as CREATOR reads it back
 * into a new instance.
 */
package ru.syrivel.lk.recommendations.personal.screen.arguments

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.domain.recommendations.personal.model.PersonalRecommendationProfile

class PersonalRecommendationScreenArguments(
    val profile: PersonalRecommendationProfile
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(profile, flags)
    }

    class ArgumentsCreator : Parcelable.Creator<PersonalRecommendationScreenArguments> {
        /**
         * Reads with this class's loader so the profile type can be resolved; a null read makes
         * the !! throw instead of building arguments without a profile.
         */
        override fun createFromParcel(parcel: Parcel) = PersonalRecommendationScreenArguments(
            profile = parcel.readParcelable<PersonalRecommendationProfile>(PersonalRecommendationScreenArguments::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<out PersonalRecommendationScreenArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalRecommendationScreenArguments> = ArgumentsCreator()
    }
}
