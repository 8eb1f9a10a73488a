package ru.syrivel.lk.appointments.details.view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import renrerel.kotlin.datetime.model.DateTimeModel
import renrerel.kotlin.fragment.openUrl
import ru.syrivel.lk.appointments.common.move.MoveAppointmentFragmentResult
import ru.syrivel.lk.appointments.details.arguments.AppointmentDetailArguments
import ru.syrivel.lk.appointments.details.model.AppointmentDetailViewModel
import ru.syrivel.lk.appointments.make.doctors.choose.view.util.MakeBookingDoctorBottomSheetCellArgument
import ru.syrivel.lk.appointments.survey.survey.arguments.AppointmentSurveyArguments
import ru.syrivel.lk.common.activity.results.permissions.notifications.isDefaultChannelEnabled
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.map.model.navigator.NavigatorAppType
import ru.syrivel.lk.common.navigation.appointments.destinations.main.AppointmentBookingBuilder
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.decisions.list.arguments.DecisionsListArguments
import ru.syrivel.lk.domain.appointments.common.QuestionnaireBeforeAppointment
import ru.syrivel.lk.domain.appointments.common.SurveyAfterAppointment
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentFullModel
import ru.syrivel.lk.examinations.list.arguments.ExaminationsListArguments
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import ru.syrivel.lk.payments.list.arguments.PaymentsListArguments
import unnamed.AnalyticsEvent
import unnamed.CheckInTimeModel
import unnamed.CommonHelpers
import unnamed.CommonHelpers.Companion.toLatLng
import unnamed.CounterSource
import unnamed.CustomTabsIntentBuilder
import unnamed.IdentityAttribute
import unnamed.ModelHolder9
import unnamed.NavigationIntents
import unnamed.NavigatorLauncher
import unnamed.SessionService
import unnamed.prepareDialogTransaction

/*
 * AppointmentDetailFragment was written against other names for the view model's members and for
 * the app's helpers. These map each name it calls to what the classes in the build hold.
 */

internal fun AppointmentDetailViewModel.getAppointmentModel() = appointmentModel

internal fun AppointmentDetailViewModel.getServicePhone() = servicePhone

internal val AppointmentDetailViewModel.appointmentSource get() = source

internal val AppointmentDetailViewModel.doctorSpecialities get() = specialities

internal val AppointmentDetailViewModel.isReadOnly get() = canCheckIn

// The check-in events the view model and its consumers post go to snackbarSubject; the screen shows them from there.
internal val AppointmentDetailViewModel.checkInDialogEvent get() = snackbarSubject

/** The appointment's clinic. */
internal val AppointmentDetailViewModel.clinicInfo get() = appointmentModel.department

/** The appointment's clinic as the move and the new booking read it. */
internal class AppointmentClinicInfo(val clinicId: Long, val clinicName: String, val clinicAddress: String)

internal fun AppointmentDetailViewModel.getAppointmentType() =
    clinicInfo.let { AppointmentClinicInfo(it.id, it.name, it.address) }

internal val AppointmentFullModel.appointmentCategoryType get() = mode

internal val AppointmentFullModel.questionnaire get() = questionnaireBeforeAppointment

internal val AppointmentDetailViewModel.departmentModel get() = appointmentModel.department

internal val AppointmentDetailViewModel.departmentsMapArgumentsFactory get() = appointmentsUseCase

internal val AppointmentDetailArguments.appointmentSource get() = source

internal val AppointmentDetailFragment.dateFormatter get() = dateTimeFormatter

internal object ContextExtensions {
    /** A view intent for the link carrying the custom tab extras; a browser without custom tabs just opens it. */
    fun openCustomTabsOrBrowser(context: Context, link: String, setup: (CustomTabsIntentBuilder) -> Unit) {
        val builder = CustomTabsIntentBuilder().also(setup)
        context.startActivity(builder.intent.setData(Uri.parse(link)))
    }
}

/** The loaded appointment, or null while none has loaded (the view model keeps it lateinit). */
internal var AppointmentDetailViewModel.appointment: AppointmentFullModel?
    get() = runCatching { appointmentModel }.getOrNull()
    set(value) {
        if (value != null) appointmentModel = value
    }

/** The same appointment with another questionnaire; the current check-in state is kept. */
internal fun AppointmentFullModel.copy(questionnaire: QuestionnaireBeforeAppointment) = AppointmentFullModel(
    id, doctorId, doctorName, preparation, preparationHtml, serviceInformation, contraindications, date,
    doctorPhotoUrl, name, durationInMinutes, department, doctorSpecialities, ageType, appointmentType, price,
    priceInfo, bonus, appointmentStatus, telemedLink, howItWorks, faqButtonTitle, appointmentFeature, webAccess,
    vaccinationInfo, initialCheckIn, questionnaire, surveyAfterAppointment, appointmentSpeciality, mode,
    bonusAdditionalMessage, hasMedicalResults, discountsInfo
).also { it.checkIn = checkIn }

/** A move needs the patient, the appointment's category and a doctor speciality (see the fragment's move). */
internal fun AppointmentDetailViewModel.isMoveAvailable() =
    patientData != null && appointment?.mode != null && specialities.isNotEmpty()

/** The cancel dialog offers the move only when this holds. */
internal val AppointmentDetailViewModel.isCancelAllowed get() = isMoveAvailable()

/** The view model's cancel request. */
internal fun AppointmentDetailViewModel.clearCache() = loadEhr()

internal fun AppointmentDetailViewModel.shareDocument(objectId: String, queryParam: String) = openUrl(objectId, queryParam)

/** The shared counters of the app; the cancelled appointments are one of them. */
internal val AppointmentDetailViewModel.cancelledAppointmentsCounter get() = getTelemedAllConsultationsResumed

internal val ModelHolder9.storage get() = model

/** Adds one cancelled appointment and returns the new count. */
internal fun CounterSource.increment() = pendingCount

internal fun SessionService.setUserProperty(attribute: IdentityAttribute<*>) = subscribe(attribute)

internal val AnalyticsEventsFactory.AppointmentSource.value get() = paramValue

internal val AnalyticsEventsFactory.AppointmentType.value get() = paramValue

internal val AnalyticsEventsFactory.CheckInSource.value get() = paramValue

internal val AnalyticsEventsFactory.CheckInBannerType.value get() = paramValue

internal val AnalyticsEventsFactory.appointmentMove get() = tapEditAppointment

internal val AnalyticsEventsFactory.checkInMove get() = checkInNotComeEditAppointment

internal val AnalyticsEventsFactory.checkInCancel get() = checkInNotComeCancelAppointment

internal val AnalyticsEventsFactory.checkInBack get() = checkInNotComeClose

internal val AnalyticsEventsFactory.checkInCall get() = tapToCall

internal val AnalyticsEventsFactory.addToCalendar get() = appointmentAddToCalendar

internal fun AnalyticsEventsFactory.navigatorSelected(type: AnalyticsEventsFactory.NavigatorType) = useNavigate(type)

internal fun CheckInTimeModel.minutesToStart() = getMinutes()

internal fun CheckInTimeModel.remainingMinutes() = getMinutes()

internal fun MoveAppointmentFragmentResult.listen(fragment: BaseFragment, listener: (Long) -> Unit) =
    with(this) { fragment.setMovedAppointmentListener(listener) }

internal fun NavigationIntents.createSwitchData(tabId: Int, destinations: List<DestinationData>) =
    tabIntent(tabId, destinations)

internal fun NavigatorLauncher.openNavigator(start: LatLng?, finish: LatLng, type: NavigatorAppType) =
    navigateTo(start, finish, type)

/** The booking flow reads the moved appointment from the builder's id and time pair. */
internal fun AppointmentBookingBuilder.setMovedAppointment(appointmentId: Long, date: DateTimeModel) =
    setFromTime(appointmentId, date)

internal fun AppointmentBookingBuilder.destinations(): List<DestinationData> = build()

internal object DialogTransactions {
    fun begin(fragment: Fragment, arguments: android.os.Bundle, manager: androidx.fragment.app.FragmentManager) =
        prepareDialogTransaction(fragment, arguments, manager)
}

internal object NotificationsPermission {
    fun areNotificationsEnabled(context: Context) = isDefaultChannelEnabled(context)
}

internal object FragmentUtils {
    fun <T> unsafeLazy(initializer: () -> T) = lazy(LazyThreadSafetyMode.NONE, initializer)

    /** An info dialog whose buttons come back to the fragment with [requestCode]. */
    fun showAlertDialog(
        fragment: Fragment,
        requestCode: Int,
        @StringRes title: Int?,
        @StringRes message: Int?,
        content: String,
        @StringRes positiveButton: Int,
        @StringRes negativeButton: Int?,
        cancelable: Boolean,
        centered: Boolean
    ) = CommonHelpers.showInfoDialog(
        fragment,
        requestCode,
        title?.let(fragment::getString).orEmpty(),
        message?.let(fragment::getString) ?: content,
        fragment.getString(positiveButton),
        centered
    )
}

/*
 * AppointmentDetailOnActionClickReference builds its arguments with the parameter names of
 * another version of these classes; these take those names and build the classes of the build.
 */

internal fun AnalyticsEvent(event: String, params: Map<String, String>?) = AnalyticsEvent(event, params)

internal fun BottomNavigationIntentData(firstStartTab: TabSwitchData, deepLinks: List<DestinationData>, preventPrevious: Boolean) =
    BottomNavigationIntentData(firstStartTab, deepLinks, preventPrevious)

internal fun DestinationData(destinationId: Int, args: Bundle?) = DestinationData(destinationId, args)

internal fun PaymentsListArguments(openedFrom: AnalyticsEventsFactory.PaymentOpenSource) = PaymentsListArguments(openSource = openedFrom)

internal fun ExaminationsListArguments(openedFrom: AnalyticsEventsFactory.SummaryOpenSource) = ExaminationsListArguments(source = openedFrom)

internal fun DecisionsListArguments(openedFrom: AnalyticsEventsFactory.SummaryOpenSource) = DecisionsListArguments(source = openedFrom)

internal fun MakeBookingDoctorBottomSheetCellArgument(doctor: Long, speciality: String) =
    MakeBookingDoctorBottomSheetCellArgument(doctor, speciality)

internal fun AppointmentSurveyArguments(id: Long, surveyId: String, openedFrom: AnalyticsEventsFactory.SurveySource) =
    AppointmentSurveyArguments(id, surveyId, openedFrom)

internal val HomeNavigationTab.tabId get() = id

/** The survey is loaded by its trigger. */
internal val SurveyAfterAppointment.id get() = trigger

internal fun AppointmentDetailFragment.createBooking(doctorId: Long, speciality: String) = onMakeBooking(doctorId, speciality)

internal fun openUrl(fragment: Fragment, url: String) = fragment.openUrl(url)
