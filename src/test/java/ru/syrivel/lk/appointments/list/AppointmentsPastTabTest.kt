/*
 * Opens the visits tab signed in, under a fixed screen size set by the qualifiers, and checks
 * which query the list sends before and after a tap on the past tab. Requests from repeated
 * StartApp.backendCalls reads are gathered into one list, which is cleared between the two phases
 * so that the second check sees only the tap's requests.
 */
package ru.syrivel.lk.appointments.list

import android.view.View
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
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
import ru.syrivel.lk.appointments.list.view.AppointmentsListFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The visits tab opens on the planned visits; its "past" tab asks the backend for the visits up to now
 * (schedule/appointments with dateTo) and lists them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    qualifiers = "w411dp-h891dp",
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class AppointmentsPastTabTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun thePastTabLoadsThePastVisits() {
        val activity = SignedIn.openTab(R.id.home_tab_appointments_item)
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is AppointmentsListFragment && StartApp.shownScreen(activity).second.contains("Boris Ivanov")
        }
        // A mutable copy, because the list is cleared and refilled below.
        val calls = ArrayList<RecordedRequest>(StartApp.backendCalls())
        // The first load, of the planned visits, asks with a dateFrom bound.
        assertTrue(calls.toString(), calls.any { it.path!!.startsWith("/schedule/appointments?") && it.path!!.contains("dateFrom=") })
        calls.clear()
        SignedIn.tap(activity, R.id.pastAppointmentsInactiveButton)
        // Each settle round adds the new reads, so a request seen in any round still counts.
        StartApp.settle(activity) { calls.addAll(StartApp.backendCalls()); calls.any { it.path!!.startsWith("/schedule/appointments?") } }
        // The past tab must ask with dateTo; its active block and a past visit's doctor then show.
        assertTrue(calls.toString(), calls.any { it.path!!.startsWith("/schedule/appointments?") && it.path!!.contains("dateTo=") })
        assertTrue(SignedIn.shownView<View>(activity, R.id.pastAppointmentsActiveBlock) != null)
        assertTrue(StartApp.shownScreen(activity).second.toString(), StartApp.shownScreen(activity).second.contains("Anna Petrova"))
    }
}
