/*
 * Runs the visits tab against a MockWebServer that fails only the visits list: requests whose path
 * is /schedule/appointments before any query get a 500, and all others go to BackendStandIn, which
 * reads stubs/backend-data. The server's base URL is put into the lk.api.endpoint system property
 * before StartApp.startBackend() is called. The single test then waits for the list's zero-data
 * view to be shown.
 */
package ru.syrivel.lk.appointments

import android.view.View
import androidx.fragment.app.FragmentActivity
import java.io.File
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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
import ru.syrivel.lk.stub.backend.BackendStandIn
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The visits list can't be loaded (the backend answers 500): the list shows its zero-data cell (a ZeroDataItem, drawn by
 * the list's zero-data delegate) with its refresh button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class AppointmentsListErrorTest {

    @get:Rule val ended = EndActivities()

    companion object {
        // The server is kept in the companion so that the static class hooks can start it and shut
        // it down.
        private val server = MockWebServer()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The stub data path is relative to the working directory the tests run in.
            val standIn = BackendStandIn(File("stubs/backend-data"))
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (request.path.orEmpty().substringBefore('?') == "/schedule/appointments") MockResponse().setResponseCode(500)
                    else standIn.dispatch(request)
            }
            server.start()
            // server.url("/") includes the port picked by start(), so start() has to come first.
            System.setProperty("lk.api.endpoint", server.url("/").toString())
            StartApp.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            // System properties are shared by the whole JVM, so clearing this one keeps the
            // endpoint out of test classes that run later.
            System.clearProperty("lk.api.endpoint")
            server.shutdown()
        }
    }

    @Test
    fun aFailedVisitsListShowsItsZeroDataCell() {
        val activity: FragmentActivity = SignedIn.openTab(R.id.home_tab_appointments_item)
        StartApp.settle(activity) { activity.findViewById<View>(R.id.zeroDataView)?.isShown == true }
        // Repeats the wait's condition with the shown screen as the message, so a failure shows
        // what was on screen instead.
        assertTrue(StartApp.shownScreen(activity).toString(), activity.findViewById<View>(R.id.zeroDataView)?.isShown == true)
    }
}
