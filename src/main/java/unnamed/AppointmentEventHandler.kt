package unnamed

import androidx.lifecycle.MutableLiveData
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentClinicData
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.common.model.AppointmentScheduleData
import ru.syrivel.lk.appointments.make.confirm.view.adapter.builder.ConfirmAppointmentCellsBuilder
import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType
import ru.syrivel.lk.domain.schedule.model.MovingAppointmentData
import timber.log.Timber

/**
 * View model of the appointment confirmation screen (ConfirmAppointmentFragment). Its callbacks
 * (the merged consumer classes) post the screen state to screenState.
 */
class AppointmentEventHandler internal constructor(
    firstEvent: GoogleAnalyticsEvent?,
    clinicData: AppointmentClinicData,
    @JvmField val doctorData: AppointmentDoctorData,
    @JvmField val patientData: AppointmentPatientData,
    scheduleData: AppointmentScheduleData,
    @JvmField val appointmentType: BookingAppointmentType,
    movingAppointment: MovingAppointmentData?,
    @JvmField val isFirstVisit: Boolean,
    authData: AppointmentSourceProvider,
    zeroDataFactory: DefaultZeroDataFactory,
    doctorDataSource: ResourceProvider,
    bookingProvider: SessionService,
    obdItemBuilder: ObdProvider,
    appointmentParams: AppointmentBookingParams2,
    dataSourceProvider: ValueHolder,
    analyticsEvent: GoogleAnalyticsEvent?,
    navigator: ServiceInfoUseCases,
    providers: DateParser,
    adapterBuilder: ConfirmAppointmentCellsBuilder,
    analyticsTracker: AnalyticsTracker
) : DisposableViewModel() {

    @JvmField
    val resourceProvider: ResourceProvider = doctorDataSource

    @JvmField
    val cellsBuilder: ConfirmAppointmentCellsBuilder = adapterBuilder

    @JvmField
    val screenState = MutableLiveData<ScreenState11>(ScreenState11.Idle)

    // The unauthorized patient's name fields, filled in on the screen.
    @JvmField
    val name = StateHolder<String>("")

    @JvmField
    val surname = StateHolder<String>("")

    @JvmField
    val patronymic = StateHolder<String>("")

    companion object {
        /**
         * Error of the booking request: logged, then shown as a failure with the generic booking
         * error title.
         */
        @JvmStatic
        fun handleError(handler: AppointmentEventHandler, error: Throwable) {
            Timber.e(error)
            handler.screenState.value =
                ScreenState11.Failure(handler.resourceProvider.getString(R.string.confirm_appointment_another_error_title))
        }
    }
}
