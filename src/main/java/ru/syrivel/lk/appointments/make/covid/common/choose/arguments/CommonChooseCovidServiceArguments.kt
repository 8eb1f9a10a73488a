/*
 * Carries a fixed set of values across an Android Parcel, writing each field by hand in
 * writeToParcel and reading it back in the nested ArgumentsCreator. A Parcel holds no field names,
 * so each read takes the next bytes written, and both halves must list the fields in the same
 * order with the same encoding. Non-null objects are written inline, nullable ones behind an int
 * flag, movingAppointment through writeParcelable, and enums as their names. The mode value also
 * serves as the categoryType that AppointmentCategoryChecker requires.
 */
package ru.syrivel.lk.appointments.make.covid.common.choose.arguments

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.appointments.make.common.model.AppointmentDashboardBannerData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleDatesRangeData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.schedule.model.MovingAppointmentData

import unnamed.AppointmentCategoryChecker

class CommonChooseCovidServiceArguments(
    val id: Int,
    val position: Int,
    val patientData: AppointmentPatientData,
    val confirmationSource: AnalyticsEventsFactory.SuccessfulConfirmationSource,
    val analyticsEvent: GoogleAnalyticsEvent?,
    val fallbackAnalyticsEvent: GoogleAnalyticsEvent?,
    val movingAppointment: MovingAppointmentData?,
    val datesRange: ScheduleDatesRangeData?,
    val bannerData: AppointmentDashboardBannerData?,
    val mode: AppointmentCategoryTypeModel
) : Parcelable , AppointmentCategoryChecker() {

    /**
     * Returns mode unchanged, so the category type and mode always hold the same value.
     */
    override val categoryType: AppointmentCategoryTypeModel get() = mode

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonChooseCovidServiceArguments> = ArgumentsCreator()
    }

    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here must match the read order in createFromParcel. Adding, removing or
        // moving a field on only one side shifts every read after it.
        parcel.writeInt(id)
        parcel.writeInt(position)
        // patientData is non-null, so it is written inline with no presence flag and read straight
        // back.
        patientData.writeToParcel(parcel, flags)
        // Enums are stored by name. On read, a name that matches no constant makes valueOf throw.
        parcel.writeString(confirmationSource.name)
        // Nullable values are preceded by a presence flag (0 = absent, 1 = present)
        if (analyticsEvent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            analyticsEvent.writeToParcel(parcel, flags)
        }
        if (fallbackAnalyticsEvent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fallbackAnalyticsEvent.writeToParcel(parcel, flags)
        }
        // writeParcelable records the class name itself, or a null marker, so this field needs no
        // separate flag. The reader must pass a class loader that can find that class.
        parcel.writeParcelable(movingAppointment, flags)
        if (datesRange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            datesRange.writeToParcel(parcel, flags)
        }
        if (bannerData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bannerData.writeToParcel(parcel, flags)
        }
        // mode is written last and read last. A missing or unknown name makes readString()!! or
        // valueOf throw.
        parcel.writeString(mode.name)
    }

    class ArgumentsCreator : Parcelable.Creator<CommonChooseCovidServiceArguments> {
        override fun createFromParcel(parcel: Parcel): CommonChooseCovidServiceArguments {
            // Kotlin evaluates named arguments in source order, which keeps these reads in the
            // same sequence as writeToParcel.
            return CommonChooseCovidServiceArguments(
                id = parcel.readInt(),
                position = parcel.readInt(),
                patientData = parcelableCreator<AppointmentPatientData>().createFromParcel(parcel),
                confirmationSource = AnalyticsEventsFactory.SuccessfulConfirmationSource.valueOf(parcel.readString()!!),
                analyticsEvent = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Any non-zero flag counts as present, which matches the != 0 test used for
                    // bannerData.
                    GoogleAnalyticsEvent.CREATOR.createFromParcel(parcel)
                },
                fallbackAnalyticsEvent = if (parcel.readInt() == 0) {
                    null
                } else {
                    GoogleAnalyticsEvent.CREATOR.createFromParcel(parcel)
                },
                movingAppointment = parcel.readParcelable(CommonChooseCovidServiceArguments::class.java.classLoader),
                datesRange = if (parcel.readInt() == 0) null
                else ScheduleDatesRangeData.CREATOR.createFromParcel(parcel),
                bannerData = if (parcel.readInt() != 0)
                    parcelableCreator<AppointmentDashboardBannerData>().createFromParcel(parcel) else null,
                mode = AppointmentCategoryTypeModel.valueOf(parcel.readString()!!),
            )
        }

        /**
         * Android calls this when it parcels an array of these objects. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<CommonChooseCovidServiceArguments?> = arrayOfNulls(size)
    }
}
