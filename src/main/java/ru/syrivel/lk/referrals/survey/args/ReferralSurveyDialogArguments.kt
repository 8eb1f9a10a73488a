/*
 * Parcels the arguments for the referral survey dialog: a referral id, a trigger string and an
 * optional comment. The trigger is kept as a string but travels wrapped in a SurveyTrigger
 * parcelable. Writing and reading both follow the order trigger, id, comment, and changing one
 * side without the other corrupts every later field.
 */
package ru.syrivel.lk.referrals.survey.args

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.domain.survey.model.SurveyTrigger

class ReferralSurveyDialogArguments(
    val referralId: Long,
    val trigger: String,
    val comment: String?
) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralSurveyDialogArguments> =
            object : Parcelable.Creator<ReferralSurveyDialogArguments> {
                override fun createFromParcel(source: Parcel): ReferralSurveyDialogArguments {
                    // Unwraps the string from the SurveyTrigger that was written first; the !!
                    // throws if that parcelable reads back null.
                    val trigger = source.readParcelable<SurveyTrigger>(ReferralSurveyDialogArguments::class.java.classLoader)!!
                        .value
                    val referralId = source.readLong()
                    // readString may return null here, which matches the nullable comment written
                    // last.
                    val comment = source.readString()
                    return ReferralSurveyDialogArguments(
                        referralId,
                        trigger,
                        comment
                    )
                }

                override fun newArray(size: Int): Array<ReferralSurveyDialogArguments?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(SurveyTrigger(trigger), flags)
        dest.writeLong(referralId)
        dest.writeString(comment)
    }
}
