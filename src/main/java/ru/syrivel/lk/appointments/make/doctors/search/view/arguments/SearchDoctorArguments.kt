/*
 * Holds the patient, doctor, analytics events, rescheduling data, date range, banner and category
 * mode as one read-only Parcelable value, set only through the constructor.
 */
package ru.syrivel.lk.appointments.make.doctors.search.view.arguments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syrivel.lk.appointments.make.common.model.AppointmentDashboardBannerData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleDatesRangeData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.schedule.model.MovingAppointmentData

@Parcelize
class SearchDoctorArguments @JvmOverloads constructor(
    val position: Int,
    val doctorId: Int,
    val patientData: AppointmentPatientData,
    val confirmationSource: AnalyticsEventsFactory.SuccessfulConfirmationSource,
    val startEvent: GoogleAnalyticsEvent?,
    val endEvent: GoogleAnalyticsEvent?,
    val isRescheduling: Boolean,
    val movingAppointment: MovingAppointmentData?,
    val isNewPatient: Boolean,
    val datesRange: ScheduleDatesRangeData?,
    val bannerData: AppointmentDashboardBannerData? = null,
    val mode: AppointmentCategoryTypeModel
) : Parcelable
