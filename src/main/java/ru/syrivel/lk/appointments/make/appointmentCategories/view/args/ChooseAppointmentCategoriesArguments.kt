/*
 * Carries the inputs of the appointment-category screen through an Android Parcel: the category
 * and department ids, patient data, a confirmation source, two optional analytics events, an
 * optional appointment being moved and an optional date range. The serialization is written by
 * hand, so writeToParcel and the Parcel constructor must handle the same fields in the same order.
 * The CREATOR companion lets the framework rebuild instances.
 */
package ru.syrivel.lk.appointments.make.appointmentCategories.view.args

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleDatesRangeData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent
import ru.syrivel.lk.domain.schedule.model.MovingAppointmentData

class ChooseAppointmentCategoriesArguments(
    val categoryId: Int,
    val departmentId: Int,
    val patientData: AppointmentPatientData,
    val confirmationSource: AnalyticsEventsFactory.SuccessfulConfirmationSource,
    val analyticsEvent: GoogleAnalyticsEvent?,
    val successEvent: GoogleAnalyticsEvent?,
    val movingAppointment: MovingAppointmentData?,
    val scheduleDatesRange: ScheduleDatesRangeData?,
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel wrote them. The two analytics events and the
     * date range each come after an int flag, where 0 means null, so a wrong order or a missing
     * flag shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        categoryId = parcel.readInt(),
        departmentId = parcel.readInt(),
        patientData = parcelableCreator<AppointmentPatientData>().createFromParcel(parcel),
        confirmationSource = enumValueOf(parcel.readString()!!),
        analyticsEvent = if (parcel.readInt() == 0) null
                         else GoogleAnalyticsEvent.CREATOR.createFromParcel(parcel),
        successEvent = if (parcel.readInt() == 0) null
                       else GoogleAnalyticsEvent.CREATOR.createFromParcel(parcel),
        movingAppointment = parcel.readParcelable(
            ChooseAppointmentCategoriesArguments::class.java.classLoader
        ),
        scheduleDatesRange = if (parcel.readInt() == 0) null
                             else ScheduleDatesRangeData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(categoryId)
        out.writeInt(departmentId)
        patientData.writeToParcel(out, flags)
        // The enum is stored as its name and restored with enumValueOf, so renaming a constant
        // makes parcels written under the old name fail to read.
        out.writeString(confirmationSource.name)
        if (analyticsEvent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            analyticsEvent.writeToParcel(out, flags)
        }

        if (successEvent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            successEvent.writeToParcel(out, flags)
        }

        // Unlike the other nullable fields, this one uses writeParcelable, which stores the class
        // and handles null itself. The constructor therefore reads it back with readParcelable and
        // this class's loader, with no flag.
        out.writeParcelable(movingAppointment, flags)
        if (scheduleDatesRange == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            scheduleDatesRange.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChooseAppointmentCategoriesArguments> {
        override fun createFromParcel(parcel: Parcel) =
            ChooseAppointmentCategoriesArguments(parcel)

        override fun newArray(size: Int): Array<ChooseAppointmentCategoriesArguments?> =
            arrayOfNulls(size)
    }

}
