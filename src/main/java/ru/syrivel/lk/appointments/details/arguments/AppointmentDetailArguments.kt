/*
 * Parcelable arguments for the appointment detail screen: the appointment id, where the
 * appointment came from, an optional survey source and an optional comment. writeToParcel and
 * CREATOR must keep the same field order: id, source name, survey flag followed by the survey name
 * if present, then comment. Enums travel by name and are restored with valueOf.
 */
package ru.syrivel.lk.appointments.details.arguments

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.AppointmentSource
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.SurveySource

class AppointmentDetailArguments(
    /** Идентификатор записи на прием */
    val appointmentId: Long,

    /** Источник записи */
    val source: AppointmentSource,

    /** Источник опроса */
    val surveySource: SurveySource?,

    /** Комментарий к записи */
    val comment: String?
) : Parcelable {

    /**
     * Leaves the survey source and the comment null.
     */
    constructor(appointmentId: Long, source: AppointmentSource) : this(
        appointmentId,
        source,
        null,
        null
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(appointmentId)

        // Источник записи
        out.writeString(source.name)

        // Источник опроса: флаг наличия, затем имя
        surveySource?.let { out.writeInt(1); out.writeString(it.name) } ?: out.writeInt(0)

        // Комментарий к записи
        out.writeString(comment)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppointmentDetailArguments> {
            // A source name that matches no AppointmentSource constant makes valueOf throw
            // IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel) = AppointmentDetailArguments(
                appointmentId = parcel.readLong(),
                source = AppointmentSource.valueOf(parcel.readString()!!),
                surveySource = parcel.readInt().takeIf { it != 0 }?.let {
                    // Reached only when the flag just read is non-zero, so a name is read only
                    // when one was written.
                    SurveySource.valueOf(parcel.readString()!!)
                },
                comment = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<AppointmentDetailArguments>(size)
        }
    }
}
