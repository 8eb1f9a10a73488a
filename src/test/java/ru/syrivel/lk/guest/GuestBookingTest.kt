/*
 * Runs its own MockWebServer for this class, whose dispatcher answers from BackendStandIn data
 * read from stubs/backend-data. openGuestConfirmation carries a guest from the booking tab to the
 * confirmation screen and serves the first two tests, which fill the patient form, confirm, and
 * type the SMS code. The companion's entry, when set, overrides only the GET of a booking queue
 * entry. The test that sets it resets it in finally, because the field outlives each test. The
 * last two tests each start a fresh guest activity.
 */
package ru.syrivel.lk.guest

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.appointments.make.BookingSteps
import ru.syrivel.lk.appointments.make.confirm.view.ConfirmAppointmentFragment
import ru.syrivel.lk.appointments.make.schedule.view.ScheduleFragment
import ru.syrivel.lk.appointments.make.success.screen.view.SuccessAppointmentFragment
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.auth.registration.view.RegistrationFragment
import ru.syrivel.lk.auth.telemedregistration.view.TelemedNeedRegistrationFragment
import ru.syrivel.lk.stub.backend.BackendStandIn
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * A guest's booking (the guest bottom bar's booking tab) ends on the confirmation with the patient's form: confirming posts the
 * visit and the patient to online-appointments/makeAppointmentStep1, which sends the SMS code; the code typed in the SMS dialog
 * (ConfirmAppointmentSmsCodeDialogFragment) books the visit (online-appointments/queues/appointments) and the success screen follows.
 * A guest's online consultation asks him to sign in or register (TelemedNeedRegistrationFragment); registering opens the login tab's
 * registration. A guest chooses a patient type and is offered no other patient.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class GuestBookingTest {

    @get:Rule val ended = EndActivities()

    companion object {
        // One server for the whole class, started in startBackend and shut down in stopBackend.
        private val server = MockWebServer()

        /** When set, the booking queue's entry answers this instead of the stand-in's visit. */
        private var entry: String? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            val standIn = BackendStandIn(File("stubs/backend-data"))
            server.dispatcher = object : Dispatcher() {
                // A set entry answers only GETs under /online-appointments/queues/appointments/
                // with the trailing slash, so a GET of .../appointments/7004 would get entry. A
                // path that is exactly /online-appointments/queues/appointments lacks the slash
                // and still goes to BackendStandIn. A null entry or a non-matching request falls
                // through the same way.
                override fun dispatch(request: RecordedRequest): MockResponse = entry
                    ?.takeIf { request.method == "GET" && request.path.orEmpty().startsWith("/online-appointments/queues/appointments/") }
                    ?.let { MockResponse().setBody(it) } ?: standIn.dispatch(request)
            }
            server.start()
            // server.url("/") gives the server's base URL ending in a slash; it is set as
            // lk.api.endpoint before StartApp.startBackend() is called.
            System.setProperty("lk.api.endpoint", server.url("/").toString())
            StartApp.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            // The property is cleared so that this server's endpoint does not remain set for later
            // test classes in the same JVM.
            System.clearProperty("lk.api.endpoint")
            server.shutdown()
        }
    }

    /** A guest books Anna Petrova's 09:30 visit in the clinic on Garden Street up to the confirmation. */
    private fun openGuestConfirmation(): Pair<FragmentActivity, ConfirmAppointmentFragment> {
        BookingSteps.freeDaysNearNow()
        val activity: FragmentActivity = EndActivities.build().setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.guest_tab_make_appointment
        // The first tap picks the patient type; the following taps pick visit kind, doctor,
        // service and clinic in screen order, each found by its shown text.
        BookingSteps.tap(activity, "Взрослый")
        BookingSteps.tap(activity, "Visit to the clinic")
        BookingSteps.tap(activity, "Anna Petrova")
        BookingSteps.tap(activity, "Therapist consultation")
        BookingSteps.tap(activity, "Clinic on Garden Street")
        ShownViews.tap(activity, R.id.chooseClinicsSelectedButton)
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is ScheduleFragment }
        // On the schedule the doctor and then a time slot are chosen; the confirmation is
        // recognised by the clinic name showing on it.
        BookingSteps.tap(activity, "Anna Petrova")
        BookingSteps.tap(activity, "09:30")
        StartApp.settle(activity) { BookingSteps.shownText(activity, "Clinic on Garden Street") != null }
        val confirm = StartApp.shownFragments(activity).last() as ConfirmAppointmentFragment
        return activity to confirm
    }

    @Test
    fun theGuestConfirmsTheVisitWithTheSmsCode() {
        val (activity, confirm) = openGuestConfirmation()

        // The guest, who has no patronymic, ticks its box, types in the form, accepts the agreement, pays and confirms.
        val view = confirm.requireView()
        // The no-patronymic box is ticked first, and the assertion checks that this hides the
        // patronymic field's layout.
        ShownViews.tap(activity, R.id.patronymicCheckBox)
        assertFalse(view.findViewById<View>(R.id.patronymicNameInputLayout).isShown)
        // The phone is typed as ten digits; step1 below expects it with a 7 in front.
        mapOf(R.id.surnameInputEditText to "Ivanova", R.id.nameInputEditText to "Maria", R.id.birthDateInputEditText to "01021990",
            R.id.emailInputEditText to "maria@example.org", R.id.phoneInputEditText to "9001234567")
            .forEach { (id, text) -> SignedIn.type(view.findViewById(id), text) }
        // The agreement is accepted and the client chosen as payer before confirmButton is tapped;
        // step1 then carries payer CLIENT.
        listOf(R.id.agreementCheckBox, R.id.appointmentPayerClientRadioButton, R.id.confirmButton).forEach { ShownViews.tap(activity, it) }
        // A lambda, so each settle round looks the dialog up again by its tag; the cast lets null
        // through but fails on a fragment of another type.
        val sms = { confirm.childFragmentManager.findFragmentByTag("ConfirmAppointmentSmsCodeDialogFragment_TAG") as DialogFragment? }
        StartApp.settle(activity) { sms()?.dialog?.isShowing == true }
        // Each field is compared as a string via asString, so ids such as scheduleId match whether
        // the JSON holds them as numbers or as strings.
        val step1 = JsonParser.parseString(StartApp.sentBody("online-appointments/makeAppointmentStep1")).asJsonObject
        assertEquals(step1.toString(), listOf("79001234567", "101", "201", "31010", "Anna Petrova", "CLIENT"),
            listOf("phone", "doctorId", "appointmentTypeId", "scheduleId", "doctorName", "payer").map { step1[it].asString })
        // The dialog must still be open after step1 was sent, waiting for the code.
        assertTrue(StartApp.shownScreen(activity).toString(), sms()?.dialog?.isShowing == true)

        // The code typed in the SMS dialog books the visit, and the success screen follows.
        SignedIn.type(sms()!!.dialog!!.findViewById(R.id.fakeEditText), "2468")
        // No button is tapped after the code: typing it alone has to lead to the success screen.
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is SuccessAppointmentFragment }
        assertTrue(StartApp.shownScreen(activity).toString(), StartApp.shownFragments(activity).last() is SuccessAppointmentFragment)
        val booked = JsonParser.parseString(StartApp.sentBody("online-appointments/queues/appointments")).asJsonObject
        // The booking must carry the typed code with the same scheduleId and phone that step1
        // sent.
        assertEquals(booked.toString(), listOf("2468", "31010", "79001234567"), listOf("smsCode", "scheduleId", "phone").map { booked[it].asString })
    }

    // A booking entry without the session token, the type and the price (all optional in the answer) still opens the success screen.
    @Test
    fun aGuestsBookingAnsweredWithoutTypeOrPriceOpensTheSuccessScreen() {
        // Set before the activity starts, so it is in force for every request this test triggers.
        entry = """{"data":{"appointmentId":7004}}"""
        try {
            val (activity, confirm) = openGuestConfirmation()
            ShownViews.tap(activity, R.id.patronymicCheckBox)
            mapOf(R.id.surnameInputEditText to "Ivanova", R.id.nameInputEditText to "Maria", R.id.birthDateInputEditText to "01021990",
                R.id.emailInputEditText to "maria@example.org", R.id.phoneInputEditText to "9001234567")
                .forEach { (id, text) -> SignedIn.type(confirm.requireView().findViewById(id), text) }
            listOf(R.id.agreementCheckBox, R.id.appointmentPayerClientRadioButton, R.id.confirmButton).forEach { ShownViews.tap(activity, it) }
            val sms = { confirm.childFragmentManager.findFragmentByTag("ConfirmAppointmentSmsCodeDialogFragment_TAG") as DialogFragment? }
            StartApp.settle(activity) { sms()?.dialog?.isShowing == true }
            SignedIn.type(sms()!!.dialog!!.findViewById(R.id.fakeEditText), "2468")
            StartApp.settle(activity) { StartApp.shownFragments(activity).last() is SuccessAppointmentFragment }
            assertTrue(StartApp.shownScreen(activity).toString(), StartApp.shownFragments(activity).last() is SuccessAppointmentFragment)
        } finally {
            // Reset in finally, because the companion field outlives the test; if the test fails,
            // entry would otherwise still answer the queue GETs of later tests.
            entry = null
        }
    }

    @Test
    fun aGuestsOnlineVisitAsksToRegister() {
        val activity: FragmentActivity = EndActivities.build().setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        tabs.selectedItemId = R.id.guest_tab_make_appointment
        BookingSteps.tap(activity, "Взрослый")
        BookingSteps.tap(activity, "Online consultation")
        // As a guest, choosing an online consultation has to lead to the sign-in prompt,
        // recognised by its title string from the resources.
        StartApp.settle(activity) { BookingSteps.shownText(activity, activity.getString(R.string.telemed_have_to_login_title)) != null }
        assertTrue(StartApp.shownScreen(activity).toString(), StartApp.shownFragments(activity).last() is TelemedNeedRegistrationFragment)
        assertTrue(StartApp.shownScreen(activity).toString(), BookingSteps.shownText(activity, activity.getString(R.string.telemed_have_to_login_title)) != null)

        ShownViews.tap(activity, R.id.telemedRegistrationButton)
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is RegistrationFragment }
        assertTrue(StartApp.shownScreen(activity).toString(), StartApp.shownFragments(activity).last() is RegistrationFragment)
        // Registration opens on the login tab, so the bottom bar's selection must have moved
        // there.
        assertEquals(R.id.guest_tab_login, tabs.selectedItemId)
    }

    @Test
    fun aGuestIsOfferedNoOtherPatient() {
        val activity: FragmentActivity = EndActivities.build().setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.guest_tab_make_appointment
        // scrollTo brings the patient-type choice into view; the other-patient button must not be
        // shown there, so the lookup has to give null.
        BookingSteps.scrollTo(activity, "Взрослый")
        assertNull(StartApp.shownScreen(activity).toString(), SignedIn.shownView<View>(activity, R.id.anotherPatientButton))
    }
}
