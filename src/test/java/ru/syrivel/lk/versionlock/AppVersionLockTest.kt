/*
 * Shows that a backend refusing every request sends the app to the version lock screen. The
 * companion serves the stub data from a MockWebServer on loopback but replaces each status with
 * 426. It publishes the server's URL in the lk.api.endpoint property before any activity starts,
 * then clears the property and shuts the server down after the class. The test launches the main
 * activity and waits for the lock fragment. It taps the update text and checks the intent
 * Robolectric captured.
 */
package ru.syrivel.lk.versionlock

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.AndroidKeyStoreStandIn
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.stub.backend.BackendStandIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The backend refuses this app version (426 Upgrade Required on the launch's service-info): the app shows the version
 * lock screen, whose update button opens the app's store page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class AppVersionLockTest {

    @get:Rule val ended = EndActivities()

    companion object {
        // Set in startBackend and read in stopBackend; one server is shared by every test in the
        // class.
        private lateinit var backend: MockWebServer

        /** The stand-in's data, but every call answers 426, as a backend does for a version it no longer serves. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Installed before the server starts and before any activity is launched in this
            // class.
            AndroidKeyStoreStandIn.install()
            val standIn = BackendStandIn(File("stubs/backend-data"))
            backend = MockWebServer().apply {
                dispatcher = object : Dispatcher() {
                    override fun dispatch(request: RecordedRequest): MockResponse = standIn.dispatch(request).setResponseCode(426)
                }
                // Port 0 lets the system pick a free port, which backend.url then reports.
                start(InetAddress.getByName("127.0.0.1"), 0)
            }
            System.setProperty("lk.api.endpoint", backend.url("/").toString())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            // System properties outlive the class in the same JVM, so the property is cleared
            // before the server goes away.
            System.clearProperty("lk.api.endpoint")
            backend.shutdown()
        }
    }

    @Test
    fun refusedVersionShowsTheLockScreen() {
        val activity: FragmentActivity = EndActivities.build().setup().get()
        // The lock screen appears only after the launch's first request comes back with 426.
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is AppVersionLockFragment }
        assertTrue(StartApp.shownFragments(activity).last() is AppVersionLockFragment)
        ShownViews.textView(activity, activity.getString(R.string.app_version_lock_update)).performClick()
        // Robolectric records the intent instead of starting another app, so its action and data
        // can be checked.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store page's URI carries the app's package name as its id query parameter.
        assertEquals(activity.packageName, store.data!!.getQueryParameter("id"))
    }
}
