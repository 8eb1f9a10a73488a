/*
 * Carries a patient's age, gender and target group for personal recommendations and packs them
 * into a Parcel as one Int followed by two enum names. createFromParcel reads them in the same
 * order and turns each name back into its enum with valueOf.
 */
package ru.syrivel.lk.domain.recommendations.personal.model

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.domain.common.ehrs.model.PatientGender

data class PersonalRecommendationProfile(
    val age: Int,
    val gender: PatientGender,
    val targetGroup: PersonalRecommendationTargetGroup
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.age)
        // Both enums go in by name, so a name that matches no constant makes valueOf throw on
        // read.
        parcel.writeString(this.gender.name)
        parcel.writeString(this.targetGroup.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonalRecommendationProfile> {
        override fun createFromParcel(parcel: Parcel): PersonalRecommendationProfile {
            return PersonalRecommendationProfile(
                age = parcel.readInt(),
                gender = PatientGender.valueOf(parcel.readString()!!),
                targetGroup = PersonalRecommendationTargetGroup.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PersonalRecommendationProfile?> {
            return arrayOfNulls(size)
        }
    }
}
