package unnamed

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import io.sentry.Sentry
import io.sentry.SentryLevel
import renrerel.kotlin.datetime.model.DateTimeModel
import ru.syrivel.lk.appointments.survey.questionnaire.arguments.AppointmentQuestionnaireFillArguments
import ru.syrivel.lk.appointments.survey.questionnaireResult.arguments.AppointmentQuestionnaireResultArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogArguments
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentFullModel
import ru.syrivel.lk.domain.common.location.LocationModel
import ru.syrivel.lk.domain.departments.model.DepartmentModel
import ru.syrivel.lk.domain.survey.model.SurveyTrigger
import unnamed.CommonHelpers.Companion.toLatLng

/*
 * The helpers the visit details screen (AppointmentDetailFragment) calls by these names; each
 * hands over to the app's helper that does the work.
 */

internal object BottomNavigationHosts {
    fun findHost(fragment: BaseFragment) = ViewUtils.findNavHostProvider(fragment)
}

internal object BottomSheets {
    fun showList(parent: Fragment, arguments: BottomSheetListDialogArguments<*>) =
        BottomSheetListDialogFragment.show(parent, arguments)
}

internal object ProgressDialogs {
    fun showProgress(@StringRes titleRes: Int, fragment: Fragment, cancelable: Boolean) =
        ProgressDialogHelper.showProgressDialog(titleRes, fragment, cancelable)

    fun showProgressText(fragment: Fragment, text: String, cancelable: Boolean) =
        ProgressDialogHelper.showProgressDialog(fragment, text, cancelable)

    fun hideProgress(fragment: Fragment) = ProgressDialogHelper.hideProgressDialog(fragment)

    // The add-card proxy step's names for the same two calls.
    fun showProgressDialog(requireFragment: Fragment, message: String, showCancel: Boolean) =
        ProgressDialogHelper.showProgressDialog(requireFragment, message, showCancel)

    fun hideProgressDialog(requireFragment: Fragment) = ProgressDialogHelper.hideProgressDialog(requireFragment)
}

internal object LocationMappers {
    fun toLatLng(location: LocationModel) = location.toLatLng()
}

internal object AppointmentMappers {
    fun orZero(value: Long?) = value ?: 0L

    /** The appointment's service, doctor, clinic address and arrival notes at its start time. */
    fun toCalendarEvent(clinic: DepartmentModel, model: AppointmentFullModel) =
        AppointmentCalendarEvent(model.name, model.doctorName, clinic.address, clinic.arrivalInfo, model.date)
}

internal object IntentLauncher {
    fun dial(context: Context, phone: String) = context.dialPhone(phone)

    /** Opens the device calendar's new event screen filled in; the user saves it there. */
    fun addToCalendar(
        context: Context,
        title: String,
        description: String,
        location: String,
        comment: String,
        date: DateTimeModel
    ) {
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, title)
            .putExtra(CalendarContract.Events.DESCRIPTION, listOf(description, comment).filter { it.isNotBlank() }.joinToString("\n"))
            .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, date.timeMillis)
        context.startActivity(intent)
    }
}

internal object ErrorMessages {
    fun show(fragment: Fragment, message: String) = fragment.showErrorDialog(0, null, message)
}

internal fun <T> listOfItems(vararg items: T) = listOf(*items)

/** An unknown id as -1. */
internal val Long?.longOrMinusOne get() = this ?: -1L

/** Sends the message to Sentry at the given level. */
internal fun String.report(level: SentryLevel) = Sentry.captureMessage(this, level)

internal infix fun String.withValue(value: String) = mapOf(this to value)

internal fun Fragment.showBottomSheet(arguments: BottomSheetListDialogArguments<*>) =
    BottomSheetListDialogFragment.show(this, arguments)

/** The questionnaire result screen shows the answers under the appointment's date and doctor. */
internal fun AppointmentFullModel.toResultArguments() = AppointmentQuestionnaireResultArguments(
    questionnaireBeforeAppointment.reviewId.longOrMinusOne,
    questionnaireBeforeAppointment.trigger.orEmpty(),
    date,
    doctorName,
    doctorPhotoUrl,
    doctorSpecialities.specialitiesFor(ageType)
)

/**
 * The questionnaire to fill before the appointment (its trigger), under the appointment's date and
 * doctor, as the result screen shows them. No field of the appointment holds the owner's name, and
 * nothing reads it: it stays empty.
 */
internal fun AppointmentFullModel.toFillArguments() = AppointmentQuestionnaireFillArguments(
    SurveyTrigger(questionnaireBeforeAppointment.trigger.orEmpty()),
    AnalyticsEventsFactory.QuestionnaireSource.APPOINTMENT,
    id,
    date,
    doctorName,
    doctorPhotoUrl,
    doctorSpecialities.specialitiesFor(ageType),
    doctorId,
    ""
)

/**
 * An info dialog with an optional title; its buttons come back to the fragment with [requestCode]
 * (as Fragment.showInfoDialog, which needs a title).
 */
internal fun showInfoDialog(
    fragment: Fragment,
    requestCode: Int,
    @StringRes title: Int?,
    @StringRes message: Int,
    content: String?,
    @StringRes positiveButton: Int,
    @StringRes negativeButton: Int?
) {
    val args = InfoDialogArguments(
        title = title?.let { fragment.getString(it) },
        message = fragment.getString(message),
        content = content,
        positiveButtonText = fragment.getString(positiveButton),
        negativeButtonText = negativeButton?.let { fragment.getString(it) },
        resultCode = requestCode
    )
    val manager = fragment.childFragmentManager
    // An already added dialog with the same tag is not shown twice.
    val dialog = manager.findFragmentByTag("InfoDialogFragment_TAG")
        ?: InfoDialogFragment::class.java.newInstance()
    if (dialog is DialogFragment && !dialog.isAdded) {
        dialog.arguments = bundleOf("InfoDialogFragment_ARG_KEY" to args)
        manager.beginTransaction()
            .add(dialog, "InfoDialogFragment_TAG")
            .commit()
    }
}

/** The same dialog shown from [this] fragment (the appointment preparation screen's calendar question). */
@JvmName("showOwnInfoDialog")
internal fun Fragment.showInfoDialog(
    requestCode: Int,
    @StringRes title: Int?,
    @StringRes message: Int,
    content: String?,
    @StringRes positiveButton: Int,
    @StringRes negativeButton: Int?
) = showInfoDialog(this, requestCode, title, message, content, positiveButton, negativeButton)

/** What the device calendar gets for one appointment. */
internal class AppointmentCalendarEvent(
    val title: String,
    val description: String,
    val location: String,
    val comment: String,
    val date: DateTimeModel
)
