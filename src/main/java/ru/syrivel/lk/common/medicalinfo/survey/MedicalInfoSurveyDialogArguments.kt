/*
 * Carries a survey id and a trigger name across Android parcels so the survey dialog can be
 * rebuilt. The trigger name is written wrapped in a SurveyTrigger and is unwrapped on read.
 */
package ru.syrivel.lk.common.medicalinfo.survey

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.domain.survey.model.SurveyTrigger

class MedicalInfoSurveyDialogArguments(
    val surveyId: Long,
    val triggerName: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MedicalInfoSurveyDialogArguments> {
            // Fields are read in the same order writeToParcel writes them: the long first, then
            // the SurveyTrigger. A missing trigger fails with NullPointerException at the !!.
            override fun createFromParcel(parcel: Parcel): MedicalInfoSurveyDialogArguments {
                return MedicalInfoSurveyDialogArguments(
                    surveyId = parcel.readLong(),
                    triggerName = parcel.readParcelable<SurveyTrigger>(
                        MedicalInfoSurveyDialogArguments::class.java.classLoader
                    )!!.value
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<MedicalInfoSurveyDialogArguments>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(surveyId)
        parcel.writeParcelable(SurveyTrigger(triggerName), flags)
    }
}
