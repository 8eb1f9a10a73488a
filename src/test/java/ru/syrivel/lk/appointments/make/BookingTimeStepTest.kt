package ru.syrivel.lk.appointments.make

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import java.time.LocalDate
import java.time.ZoneId
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.appointments.make.confirm.view.ConfirmAppointmentFragment
import ru.syrivel.lk.appointments.make.schedule.view.ScheduleFragment
import ru.syrivel.lk.appointments.make.success.screen.view.SuccessAppointmentFragment
import ru.syrivel.lk.appointments.make.time.view.TimeChooseFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The schedule and the time step show the days from today to six months on. The stand-in's free days (2030-03-04/05) are
 * re-sent as tomorrow and the day after (schedule/availableDates, schedule/), so the booking chain (patient, online consultation,
 * doctor, appointment type) reaches the schedule with slots; the doctor's card opens the time step (TimeChooseFragment), which
 * shows the doctor's slots of the first free day; a slot opens the confirmation with that slot, which shows the visit, explains an insurance payer
 * (ConfirmAppointmentInsuranceFragment) and books it. The booked visit asks for the app's rating (appFeedbackView): the success
 * screen's done button goes back to the first step, which shows the rating sheets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class BookingTimeStepTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    private val tomorrow = LocalDate.now().plusDays(1)

    @Test
    fun theDoctorCardOpensTheTimeStepWhoseSlotIsBookedOnTheConfirmation() {
        BookingSteps.freeDaysNearNow()
        val activity = SignedIn.openTab(R.id.home_tab_appointment_item)
        BookingSteps.tap(activity, "39 years")
        BookingSteps.tap(activity, "Online consultation")
        BookingSteps.tap(activity, "Anna Petrova")
        BookingSteps.tap(activity, "Therapist consultation")
        // The schedule loads the first free day's slots and, with them, the extended search (other doctors and clinics); the chosen
        // doctor's card stays once both have come. The bonus info sheet shows over the schedule the first time (its done button closes it).
        val calls = ArrayList<RecordedRequest>()
        val bonusInfo = { StartApp.shownFragments(activity).firstOrNull { it is ScheduleFragment }?.childFragmentManager
            ?.findFragmentByTag("ScheduleBonusInfoBottomSheetDialogFragment_TAG") as DialogFragment? }
        StartApp.settle(activity) {
            calls += StartApp.backendCalls()
            bonusInfo()?.view != null && calls.any { it.path!!.startsWith("/schedule/extended?") }
        }
        bonusInfo()!!.requireView().findViewById<View>(R.id.doneButton).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is ScheduleFragment }
        assertTrue(StartApp.shownScreen(activity).first.toString(), StartApp.shownFragments(activity).last() is ScheduleFragment)
        assertTrue(StartApp.shownScreen(activity).toString(), BookingSteps.shownText(activity, "Anna Petrova") != null)

        BookingSteps.tap(activity, "Anna Petrova")
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is TimeChooseFragment }
        BookingSteps.scrollTo(activity, "2500 RUB") // below the doctor's photo and card
        val screen = StartApp.shownScreen(activity)
        assertTrue(screen.first.toString(), screen.first.last() == TimeChooseFragment::class.java.name)
        // The doctor's slots of the first free day (tomorrow), asked for that doctor, type and day.
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("09:00", "09:30", "11:00", "2500 RUB")))
        assertTrue(StartApp.backendCalls().any { it.path!!.startsWith("/schedule/?date=$tomorrow&") && it.path!!.contains("doctorId=101") &&
            it.path!!.contains("appointmentType=201") })

        BookingSteps.tap(activity, "09:30")
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is ConfirmAppointmentFragment }
        val confirm = StartApp.shownFragments(activity).last() as ConfirmAppointmentFragment
        // The confirmation gets the slot's schedule, appointment type and start.
        val slot = confirm.confirmArguments.scheduleData
        assertEquals(listOf(31010L, 201L, tomorrow.atTime(9, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()),
            listOf(slot.id, slot.doctorId, slot.slotId))
        // The confirmation loads that schedule's info (schedule/31010/info) and shows the visit: doctor, clinic, price.
        StartApp.settle(activity) { BookingSteps.shownText(activity, "Clinic on Garden Street") != null }
        val shown = StartApp.shownScreen(activity).second
        assertTrue(shown.toString(), shown.containsAll(listOf("Anna Petrova", "Clinic on Garden Street", "2500 RUB")))
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/schedule/31010/info?") })

        // Choosing the insurance company as the payer explains it in a dialog (the screen's text, or the fixed one); OK closes it.
        activity.findViewById<View>(R.id.appointmentPayerInsuranceCompanyRadioButton).performClick()
        val insurance = { confirm.childFragmentManager.findFragmentByTag("ConfirmAppointmentInsuranceFragment_TAG") as DialogFragment? }
        StartApp.settle(activity) { insurance()?.dialog?.isShowing == true }
        val explained = insurance()!!.dialog!!.findViewById<TextView>(R.id.insurancePayBodyTextView).text.toString()
        assertTrue(explained, explained.isNotBlank() && activity.getString(R.string.confirm_appointment_insurance_payment_body).startsWith(explained.take(20)))
        insurance()!!.dialog!!.findViewById<View>(R.id.insurancePayOkButton).performClick()
        StartApp.settle(activity) { insurance() == null }
        assertTrue(insurance() == null)

        // The patient pays; confirming queues the booking, whose queue entry (online-appointments/queues/appointments/<uuid>)
        // answers with the booked visit, and the success screen follows.
        activity.findViewById<View>(R.id.appointmentPayerClientRadioButton).performClick()
        activity.findViewById<View>(R.id.confirmButton).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is SuccessAppointmentFragment }
        assertTrue(StartApp.shownScreen(activity).toString(), StartApp.shownFragments(activity).last() is SuccessAppointmentFragment)
        val body = StartApp.sentBody("online-appointments/queues/appointments")
        listOf("\"ehrId\":5001", "\"doctorId\":101", "\"doctorName\":\"Anna Petrova\"", "\"scheduleId\":31010", "\"appointmentTypeId\":201",
            "\"payer\":\"CLIENT\"", "\"audience\":\"MOBILE_LK\"",
            // The stand-in's slots carry a bonus (0 points): this one is booked as a bonus slot.
            "\"isBonusSlot\":true")
            .forEach { assertTrue(body, body.contains(it)) }

        // The success screen's done button goes back to the first step (ChoosePatientFragment), which, as the booking's answer
        // asks for it (appFeedbackView), asks the patient to rate the app (AppRatingFeedbackSurveyBottomSheetDialogFragment). A dislike opens the feedback form
        // (AppRatingFeedbackFormBottomSheetDialogFragment, the main EHR's email filled in), whose send posts the message
        // (feedback/app-feedback) and shows that it was sent (AppRatingFeedbackSentBottomSheetDialogFragment).
        ru.syrivel.lk.tests.SignedIn.tap(activity, R.id.successAppointmentDoneButton)
        val first = StartApp.shownFragments(activity).first { it is ru.syrivel.lk.appointments.make.patients.view.ChoosePatientFragment }
        val sheet = { tag: String -> first.childFragmentManager.findFragmentByTag(tag)?.takeIf { it.isResumed } }
        StartApp.settle(activity) { sheet("AppRatingFeedbackSurveyBottomSheetDialogFragment_TAG") != null }
        sheet("AppRatingFeedbackSurveyBottomSheetDialogFragment_TAG")!!.requireView().findViewById<View>(R.id.appRatingDislikeButton).performClick()
        StartApp.settle(activity) { sheet("AppRatingFeedbackFormBottomSheetDialogFragment_TAG") != null }
        val form = sheet("AppRatingFeedbackFormBottomSheetDialogFragment_TAG")!!.requireView()
        assertEquals("patient@example.org", form.findViewById<android.widget.EditText>(R.id.appRatingFeedbackEmailInputTextView).text.toString())
        assertTrue(!form.findViewById<View>(R.id.appRatingFeedbackSendButton).isEnabled)
        form.findViewById<android.widget.EditText>(R.id.appRatingFeedbackMessageInputTextView).setText("The calendar is hard to read")
        StartApp.backendCalls()
        form.findViewById<View>(R.id.appRatingFeedbackSendButton).performClick()
        StartApp.settle(activity) { sheet("AppRatingFeedbackSentBottomSheetDialogFragment_TAG") != null }
        assertTrue(first.childFragmentManager.fragments.toString(), sheet("AppRatingFeedbackSentBottomSheetDialogFragment_TAG") != null)
        assertTrue(StartApp.backendCalls().any { it.method == "POST" && it.path == "/feedback/app-feedback" })
        val feedback = StartApp.sentBody("feedback/app-feedback")
        listOf("\"email\":\"patient@example.org\"", "\"message\":\"The calendar is hard to read\"").forEach { assertTrue(feedback, feedback.contains(it)) }
    }

    @Test
    fun theConfirmationShowsTheChosenSlotsBonusAndBooksASlotWithoutOneAsNoBonusSlot() {
        // Only the first free day's 09:30 of the doctor gives a bonus (150 points); the stand-in's other slots give none.
        BookingSteps.freeDaysNearNow {
            it.replace("\"bonus\": 0", "\"bonus\": null")
                .replaceFirst(Regex("(2030-03-04T09:30:00\",\\s*\"endTime\": \"[^\"]*\",\\s*\"bonus\": )null"), "$1150")
        }
        val activity = SignedIn.openTab(R.id.home_tab_appointment_item)
        listOf("39 years", "Online consultation", "Anna Petrova", "Therapist consultation").forEach { BookingSteps.tap(activity, it) }
        val calls = ArrayList<RecordedRequest>()
        StartApp.settle(activity) { calls += StartApp.backendCalls(); calls.any { it.path!!.startsWith("/schedule/extended?") } }
        BookingSteps.tap(activity, "Anna Petrova")
        // The bonus slot's confirmation shows its bonus (ConfirmAppointmentCellsBuilder's bonus cell).
        BookingSteps.tap(activity, "09:30")
        StartApp.settle(activity) { BookingSteps.shownText(activity, "Clinic on Garden Street") != null }
        assertTrue(StartApp.shownScreen(activity).toString(), BookingSteps.shownText(activity, "150") != null)
        // Back on the time step, a slot without a bonus shows none and is booked as no bonus slot.
        activity.onBackPressed()
        BookingSteps.tap(activity, "09:00")
        StartApp.settle(activity) { BookingSteps.shownText(activity, "Clinic on Garden Street") != null }
        assertTrue(StartApp.shownScreen(activity).toString(), BookingSteps.shownText(activity, "150") == null)
        activity.findViewById<View>(R.id.appointmentPayerClientRadioButton).performClick()
        activity.findViewById<View>(R.id.confirmButton).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is SuccessAppointmentFragment }
        assertTrue(StartApp.backendCalls().any { it.method == "POST" && it.path == "/online-appointments/queues/appointments" })
        val body = StartApp.sentBody("online-appointments/queues/appointments")
        assertTrue(body, body.contains("T09:00") && body.contains("\"isBonusSlot\":false"))
    }
}
