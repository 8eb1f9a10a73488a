/*
 * Walks the booking tab to a doctor's appointment types, searches them by typed text, then picks
 * the found type and checks which requests reach the test backend. StartApp runs that backend once
 * for the class and records the requests it gets. Each wait polls the screen with StartApp.settle
 * and, where requests matter, keeps what each StartApp.backendCalls() returns in one list. The
 * search request and the clinic request are each checked for the doctor and type chosen on the
 * way.
 */
package ru.syrivel.lk.appointments.make

import android.widget.EditText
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
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.appointments.make.appointmentType.search.view.SearchAppointmentTypeFragment
import ru.syrivel.lk.appointments.make.clinic.view.ChooseClinicFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The appointment type step's search (SearchAppointmentTypeFragment) asks for the typed type of the chosen doctor; a found type
 * of a clinic visit opens the clinic step, which asks for the clinics of that doctor and type.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class BookingTypeSearchTest {

    @get:Rule val ended = EndActivities()

    companion object {
        // @JvmStatic turns these companion functions into the static methods @BeforeClass and
        // @AfterClass need, so the backend starts once before all tests and stops after them.
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun aFoundTypeOpensTheClinicStep() {
        switchOnFeatures() // the search runs as typed (isSaveSearchData off: no find button)
        val activity = SignedIn.openTab(R.id.home_tab_appointment_item)
        BookingSteps.tap(activity, "39 years")
        BookingSteps.tap(activity, "Visit to the clinic")
        BookingSteps.tap(activity, "Anna Petrova")
        // The doctor's type list must be shown before the toolbar's search item is tapped.
        StartApp.settle(activity) { BookingSteps.shownText(activity, "Therapist consultation") != null }
        ShownViews.tap(activity, R.id.menu_item_search)
        StartApp.settle(activity) { SignedIn.shownView<EditText>(activity, R.id.searchEditText) != null }
        assertEquals(SearchAppointmentTypeFragment::class.java, SignedIn.shown(activity))

        // This result is dropped before typing, so the checks below see only what later calls
        // return.
        StartApp.backendCalls()
        SignedIn.shownView<EditText>(activity, R.id.searchEditText)!!.setText("therap")
        val calls = ArrayList<RecordedRequest>()
        val searched = { calls.any { it.method == "GET" && it.path!!.startsWith("/schedule/appointmentTypes?") && it.path!!.contains("therap") &&
            it.path!!.contains("doctorId=101") } }
        // Each poll adds the calls returned since the last one, so a request seen on an earlier
        // poll still counts once the result row shows up.
        StartApp.settle(activity) { calls += StartApp.backendCalls(); searched() && BookingSteps.shownText(activity, "Therapist consultation") != null }
        assertTrue(calls.joinToString { it.path.toString() }, searched())

        BookingSteps.tap(activity, "Therapist consultation")
        // The clinic step may appear before its request is made, so this waits for the screen and
        // the next wait waits for the request.
        StartApp.settle(activity) { calls += StartApp.backendCalls(); SignedIn.shown(activity) == ChooseClinicFragment::class.java }
        assertEquals(StartApp.shownScreen(activity).toString(), ChooseClinicFragment::class.java, SignedIn.shown(activity))
        StartApp.settle(activity) { calls += StartApp.backendCalls(); calls.any { it.path!!.startsWith("/schedule/clinics?") } }
        // doctorId=101 and appointmentType=201 are the doctor and type picked above, and
        // mode=OFFLINE is the mode this test expects for a clinic visit.
        assertTrue(calls.joinToString { it.path.toString() }, calls.any { it.path!!.startsWith("/schedule/clinics?") &&
            it.path!!.contains("doctorId=101") && it.path!!.contains("appointmentType=201") && it.path!!.contains("mode=OFFLINE") })
    }
}
