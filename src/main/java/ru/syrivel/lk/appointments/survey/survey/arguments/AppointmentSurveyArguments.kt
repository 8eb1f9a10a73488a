/*
 * Carries the survey screen's record id, trigger text and opening source across a Parcel.
 * writeToParcel and CREATOR must keep the same field order (long, then wrapped trigger, then
 * source name), or reading will mismatch.
 */
package ru.syrivel.lk.appointments.survey.survey.arguments

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.domain.survey.model.SurveyTrigger

/**
 * Аргументы экрана анкеты по записи.
 *
 * @param id      идентификатор.
 * @param trigger Событие, при котором показывать анкету
 * @param source  Источник открытия
 */
class AppointmentSurveyArguments(
    val id: Long,
    val trigger: String,
    val source: AnalyticsEventsFactory.SurveySource
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        // The trigger string travels inside a SurveyTrigger parcelable and is unwrapped through
        // its value on read.
        out.writeParcelable(SurveyTrigger(trigger), flags)
        out.writeString(source.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppointmentSurveyArguments> =
            object : Parcelable.Creator<AppointmentSurveyArguments> {
                // Reading throws if the trigger parcelable is missing or if the stored name
                // matches no SurveySource constant.
                override fun createFromParcel(parcel: Parcel): AppointmentSurveyArguments =
                    AppointmentSurveyArguments(
                        parcel.readLong(),
                        parcel.readParcelable<SurveyTrigger>(AppointmentSurveyArguments::class.java.classLoader)!!.value,
                        AnalyticsEventsFactory.SurveySource.valueOf(parcel.readString()!!)
                    )

                override fun newArray(size: Int): Array<AppointmentSurveyArguments?> = arrayOfNulls(size)
            }
    }
}
