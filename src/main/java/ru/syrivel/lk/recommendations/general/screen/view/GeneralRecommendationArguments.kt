/*
 * Carries the recommendation target group between screens as a Parcelable, writing only the enum
 * constant's name and restoring it with valueOf.
 */
package ru.syrivel.lk.recommendations.general.screen.view

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.domain.recommendations.common.model.GeneralRecommendationTargetGroup

class GeneralRecommendationArguments(
    val targetGroup: GeneralRecommendationTargetGroup
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(targetGroup.name)
    }

    class ArgumentsCreator : Parcelable.Creator<GeneralRecommendationArguments> {
        /**
         * The !! throws on a null string, and valueOf throws IllegalArgumentException when the
         * name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): GeneralRecommendationArguments {
            return GeneralRecommendationArguments(
                GeneralRecommendationTargetGroup.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<GeneralRecommendationArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeneralRecommendationArguments> = ArgumentsCreator()
    }
}
