/*
 * Routes each action tapped on the appointment detail screen to what that action opens. The class
 * is a one-argument function bound to an AppointmentDetailFragment instance. Its invoke casts that
 * bound receiver back to the fragment and branches on the AppointmentDetailsActionClick value.
 * Each branch reads the fragment's viewModel (appointmentModel, features, analytics, doctorInfo,
 * specialities) and then opens a URL, navigates, shows a dialog or bottom sheet, or switches a
 * bottom-navigation tab and pushes a chain of destinations. One branch runs per click, and a value
 * matching no case does nothing.
 */
package ru.syrivel.lk.appointments.details.view

import androidx.fragment.app.DialogFragment
import io.sentry.SentryLevel
import renrerel.kotlin.fragment.openUrl
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.doctors.choose.view.util.MakeBookingDoctorBottomSheetCellArgument
import ru.syrivel.lk.appointments.preparation.arguments.AppointmentPreparationArguments
import ru.syrivel.lk.appointments.survey.questionnaire.view.AppointmentQuestionnaireFillFragment
import ru.syrivel.lk.appointments.survey.questionnaireResult.view.AppointmentQuestionnaireResultFragment
import ru.syrivel.lk.appointments.survey.survey.arguments.AppointmentSurveyArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.decisions.list.arguments.DecisionsListArguments
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.examinations.list.arguments.ExaminationsListArguments
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import ru.syrivel.lk.payments.list.arguments.PaymentsListArguments
import unnamed.AnalyticsEvent
import unnamed.AppointmentDetailsActionClick
import unnamed.BundleFactory
import unnamed.findNavController
import unnamed.findNavigator as findNavigationHost
import unnamed.openTab as openBottomNavigation
import unnamed.listOfItems
import unnamed.longOrMinusOne
import unnamed.prepareDialogTransaction
import unnamed.report
import unnamed.showBottomSheet
import unnamed.showInfoDialog
import unnamed.toFillArguments
import unnamed.toResultArguments
import unnamed.withValue
import unnamed.openTab as navigate
import unnamed.track as trackLockScreen

/**
 * Arity 1 and the bound object o tie this reference to onActionClick on AppointmentDetailFragment,
 * so the object passed in as o must be that fragment.
 */
internal class AppointmentDetailOnActionClickReference(o: Any?) : FunctionReferenceImpl(1, o, AppointmentDetailFragment::class.java, "onActionClick", "onActionClick(Lru/syrivel/lk/appointments/details/view/adapter/AppointmentDetailsActionClick;)V", 0), Function1<AppointmentDetailsActionClick, Any?> {
	override fun invoke(p1: AppointmentDetailsActionClick) {
        // The cast throws ClassCastException if the bound receiver is any other type, so callers
        // must bind a fragment instance.
        val p0 = this.receiver as AppointmentDetailFragment
        val ph = p1
		// MessageState2 is matched by type because it carries a message. Every other case is
		// matched by equality against a single value. There is no else branch, so an unlisted
		// value falls through silently.
		when {
                    ph is AppointmentDetailsActionClick.MessageState2 -> {
                        // The message carried by the click is handed to openUrl as the address to
                        // open from the fragment.
                        openUrl(p0, ph.message)
                    }
                    ph == AppointmentDetailsActionClick.HiddenState -> {
                        val data = p0.viewModel.appointmentModel
                        val medicalCardCode = p0.viewModel.features.resultUpload
                        // Preparation arguments pair the current appointment with the resultUpload
                        // flag from the viewModel's features.
                        val arguments = AppointmentPreparationArguments(data, medicalCardCode)

                        // This uses a navigation action id, bundles the arguments under the
                        // preparation key, and passes null for both navigation options and extras.
                        p0.findNavController().navigate(
                            R.id.action_appointment_detail_to_preparation,
                            BundleFactory.bundleOf("AppointmentPreparationFragment_ARG_KEY" to arguments),
                            null,
                            null
                        )
                    }
                    ph == AppointmentDetailsActionClick.ShownState -> {
                        // This shows an info dialog with the calendar message, with "no" and "yes"
                        // buttons. The fixed numeric code and the two null slots are passed
                        // through unchanged.
                        showInfoDialog(
                            p0,
                            200013,
                            null,
                            R.string.appointment_detail_calendar_dialog_message,
                            null,
                            R.string.no,
                            R.string.yes
                        )
                    }
                    ph == AppointmentDetailsActionClick.ExpandedState -> {
                        val manager = p0.childFragmentManager
                        // The fill arguments are built from the appointment before the fragment
                        // lookup, so they are computed even when the dialog is already showing.
                        val questionnaireArguments = p0.viewModel.appointmentModel.toFillArguments()
                        // Looking up by tag reuses a questionnaire dialog left in the child
                        // manager, for example one restored after recreation, instead of creating
                        // a second one.
                        var fragment = manager.findFragmentByTag("AppointmentQuestionnaireFillFragment_TAG")
                        if (fragment == null) {
                            // Reflective newInstance needs a public no-argument constructor on the
                            // dialog class.
                            fragment = AppointmentQuestionnaireFillFragment::class.java.newInstance()
                        }
                        // The dialog is added only once
                        if (fragment is DialogFragment && !fragment.isAdded) {
                            // The fragment, its argument bundle and the child manager go to
                            // prepareDialogTransaction. The returned transaction then adds the
                            // fragment under the same tag used in the lookup.
                            val transaction = prepareDialogTransaction(
                                fragment,
                                BundleFactory.bundleOf("AppointmentQuestionnaireFillFragment_ARG_KEY" to questionnaireArguments),
                                manager
                            )
                            transaction.add(fragment, "AppointmentQuestionnaireFillFragment_TAG")
                            // commit schedules the add asynchronously rather than running it
                            // immediately.
                            transaction.commit()
                        }
                    }
                    ph == AppointmentDetailsActionClick.CollapsedState -> {
                        val manager = p0.childFragmentManager
                        // This mirrors the fill branch but uses result arguments, the result
                        // dialog class and its own tag and key, so the two dialogs never collide.
                        val questionnaireArguments = p0.viewModel.appointmentModel.toResultArguments()
                        var fragment = manager.findFragmentByTag("AppointmentQuestionnaireResultFragment_TAG")
                        if (fragment == null) {
                            fragment = AppointmentQuestionnaireResultFragment::class.java.newInstance()
                        }
                        // The dialog is added only once
                        if (fragment is DialogFragment && !fragment.isAdded) {
                            val transaction = prepareDialogTransaction(
                                fragment,
                                BundleFactory.bundleOf("AppointmentQuestionnaireResultFragment_ARG_KEY" to questionnaireArguments),
                                manager
                            )
                            transaction.add(fragment, "AppointmentQuestionnaireResultFragment_TAG")
                            transaction.commit()
                        }
                    }
                    ph == AppointmentDetailsActionClick.PendingState -> {
                        // Opening the attachment list is left entirely to the fragment.
                        p0.openAttachmentList()
                    }
                    ph == AppointmentDetailsActionClick.ReadyState -> {
                        // The analytics event is recorded before the navigation host lookup, so it
                        // is tracked even when no host is found and nothing opens.
                        p0.viewModel.analytics.trackLockScreen(
                            AnalyticsEvent(
                                event = "appointment_go_to_finance",
                                params = null
                            )
                        )

                        // If findNavigationHost returns null, the safe call skips navigation
                        // entirely. Otherwise this switches to the MORE tab and pushes
                        // moreFragment, then payments with APPOINTMENTS as its source, in list
                        // order.
                        p0.findNavigationHost()?.openBottomNavigation(
                            BottomNavigationIntentData(
                                firstStartTab = TabSwitchData(HomeNavigationTab.MORE.tabId, true),
                                deepLinks = listOfItems(
                                    DestinationData(
                                        destinationId = R.id.moreFragment,
                                        args = null
                                    ),
                                    DestinationData(
                                        destinationId = R.id.action_more_to_payments,
                                        args = BundleFactory.bundleOf(
                                            "PaymentsListFragment_ARG_KEY" to PaymentsListArguments(
                                                openedFrom = AnalyticsEventsFactory.PaymentOpenSource.APPOINTMENTS
                                            )
                                        )
                                    )
                                ),
                                preventPrevious = true
                            )
                        )
                    }
                    ph == AppointmentDetailsActionClick.ClosedState -> {
                        // mode is nullable. Only DIAGNOSTIC makes examination true, and null or
                        // any other category counts as decisions.
                        val sourceDialog: AppointmentCategoryTypeModel? = p0.viewModel.appointmentModel.mode
                        val examination = sourceDialog == AppointmentCategoryTypeModel.DIAGNOSTIC

                        // The same examination flag picks both the analytics Type value and the
                        // deep link below. For example, a DIAGNOSTIC appointment is tracked as
                        // "EXAMINATION" and opens the examinations list.
                        p0.viewModel.analytics.trackLockScreen(
                            event = AnalyticsEvent(
                                event = "Appointment_Screen_Create results",
                                params = "Type" withValue if (examination) {
                                    "EXAMINATION"
                                } else {
                                    "Decisions"
                                }
                            )
                        )

                        // This switches to the SUMMARY tab with false as the second TabSwitchData
                        // value, unlike the payments branch. It then pushes summaryFragment
                        // followed by one of the two lists.
                        p0.findNavigationHost()?.openBottomNavigation(
                            BottomNavigationIntentData(
                                firstStartTab = TabSwitchData(HomeNavigationTab.SUMMARY.tabId, false),
                                deepLinks = listOfItems(
                                    DestinationData(
                                        destinationId = R.id.summaryFragment,
                                        args = null
                                    ),
                                    if (examination) {
                                        // Examinations list opened from the summary, with
                                        // APPOINTMENTS as its source.
                                        DestinationData(
                                            destinationId = R.id.action_summary_to_examinations_list,
                                            args = BundleFactory.bundleOf(
                                                "ExaminationsListFragment_ARG_KEY" to ExaminationsListArguments(
                                                    openedFrom = AnalyticsEventsFactory.SummaryOpenSource.APPOINTMENTS
                                                )
                                            )
                                        )
                                    } else {
                                        // Decisions list, the fallback for every non-DIAGNOSTIC or
                                        // missing mode.
                                        DestinationData(
                                            destinationId = R.id.action_summary_to_decisions_list,
                                            args = BundleFactory.bundleOf(
                                                "DecisionsListFragment_ARG_KEY" to DecisionsListArguments(
                                                    openedFrom = AnalyticsEventsFactory.SummaryOpenSource.APPOINTMENTS
                                                )
                                            )
                                        )
                                    }
                                ),
                                preventPrevious = true
                            )
                        )
                    }
                    ph == AppointmentDetailsActionClick.OpenedState -> {
                        // run makes the fragment the receiver, so viewModel, getString,
                        // showBottomSheet and createBooking below are the fragment's own members.
                        p0.run {
                            // The doctor id may be null when doctorInfo or its id is missing, and
                            // it is passed through longOrMinusOne before use.
                            val chosenDoctorId: Long = viewModel.doctorInfo?.id.longOrMinusOne
                            // getOrNull avoids an index exception on an empty list, and orEmpty
                            // turns the missing first entry into an empty string. The value is
                            // only used in the single-speciality branch, where it is that one
                            // speciality.
                            val chosenSpecialityKey: String = viewModel.specialities.getOrNull(0).orEmpty()
                            val specialities = viewModel.specialities
                            // An empty list means booking cannot proceed. The error is reported at
                            // ERROR level and nothing is shown to the user.
                            if (specialities.isEmpty()) {
                                val error = "Appointment make error: doctor have no specialities"

                                error.report(SentryLevel.ERROR)
                            } else if (specialities.size > 1) {
                                // With several specialities, the user picks one from a bottom
                                // sheet. For example, two specialities give two cells, each
                                // carrying the same doctor id and its own speciality.
                                showBottomSheet(
                                    BottomSheetListDialogArguments(
                                        title = getString(R.string.appointment_select_speciality),
                                        items = viewModel.specialities.map { spec ->
                                            MakeBookingDoctorBottomSheetCellArgument(
                                                doctor = chosenDoctorId,
                                                speciality = spec
                                            )
                                        }
                                    )
                                )
                            } else {
                                // With exactly one speciality, booking starts directly, with no
                                // picker.
                                createBooking(
                                    chosenDoctorId,
                                    chosenSpecialityKey
                                )
                            }
                        }
                    }
                    ph == AppointmentDetailsActionClick.SurveyState -> {
                        // The survey dialog receives the appointment id and APPOINTMENT as its
                        // source.
                        p0.showSurveyDialog(
                            AppointmentSurveyArguments(
                                id = p0.viewModel.appointmentModel.id,
                                surveyId = p0.viewModel.appointmentModel.surveyAfterAppointment.id ?: "",
                                openedFrom = AnalyticsEventsFactory.SurveySource.APPOINTMENT
                            )
                        )
                    }
                }
	}
}
