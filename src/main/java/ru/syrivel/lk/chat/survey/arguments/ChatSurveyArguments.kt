/*
 * Carries a chat survey's chat id, trigger and analytics source through a Parcel. writeToParcel
 * and CREATOR.createFromParcel keep the same order: the chat id as a long, the trigger wrapped in
 * a SurveyTrigger parcelable, then the source's enum name.
 */
package ru.syrivel.lk.chat.survey.arguments

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.domain.survey.model.SurveyTrigger

/**
 * Arguments of ChatSurveyFragment (built by SurveyButtonClickFunction); same shape as
 * AppointmentSurveyArguments.
 */
class ChatSurveyArguments(
    val chatId: Long,
    val trigger: String,
    val source: AnalyticsEventsFactory.SurveySource
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(chatId)
        // The trigger travels wrapped in a SurveyTrigger; createFromParcel reads that parcelable
        // back and takes its value.
        out.writeParcelable(SurveyTrigger(trigger), flags)
        // The source is stored by its enum name, so valueOf can restore it; renaming a constant
        // breaks reading older parcels.
        out.writeString(source.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatSurveyArguments> =
            object : Parcelable.Creator<ChatSurveyArguments> {
                override fun createFromParcel(parcel: Parcel): ChatSurveyArguments =
                    ChatSurveyArguments(
                        parcel.readLong(),
                        parcel.readParcelable<SurveyTrigger>(ChatSurveyArguments::class.java.classLoader)!!.value,
                        AnalyticsEventsFactory.SurveySource.valueOf(parcel.readString()!!)
                    )

                override fun newArray(size: Int): Array<ChatSurveyArguments?> = arrayOfNulls(size)
            }
    }
}
