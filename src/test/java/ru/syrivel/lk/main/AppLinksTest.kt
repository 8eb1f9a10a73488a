package ru.syrivel.lk.main

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.analyzes.list.view.AnalyzesListFragment
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.initWorkManager
import ru.syrivel.lk.main.view.MainActivity
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * App links reach MainActivity (the manifest's VIEW filter on the lk host) and DeepLinkIntentMapper opens their screen:
 * - signed in, `/lab-results` opens the summary tab's lab results list, which loads the EHR's results;
 * - a guest's magic link `/auth/first-login?login&password` opens the guest login, fills in its phone and password and
 *   sends them (the stand-in refuses this account).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class AppLinksTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    private fun texts(activity: FragmentActivity) = StartApp.shownScreen(activity).second

    private fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://lk.example.com/$path"))

    @Test
    fun aLabResultsLinkOpensTheResultsList() {
        val controller = SignedIn.signIn()
        val activity: FragmentActivity = controller.get()
        StartApp.backendCalls()
        controller.newIntent(link("lab-results"))
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Blood glucose") }
        val screen = StartApp.shownScreen(activity)
        assertTrue(screen.first.toString(), StartApp.shownFragments(activity).last() is AnalyzesListFragment)
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("Complete blood count", "Blood glucose")))
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/medical-test?ehrId=5001") })
    }

    @Test
    fun aMagicLinkSignsTheGuestIn() {
        initWorkManager()
        val controller = EndActivities.build().setup()
        val activity: FragmentActivity = controller.get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        StartApp.backendCalls()
        controller.newIntent(link("auth/first-login?login=9001234567&password=Temp-2030"))
        val calls = ArrayList<RecordedRequest>()
        StartApp.settle(activity) { calls += StartApp.backendCalls(); calls.any { it.path == "/auth/login" } }
        assertEquals("POST", calls.single { it.path == "/auth/login" }.method)
        // The stand-in knows no such account: the login screen shows the link's phone and password and the refusal.
        StartApp.settle(activity) { texts(activity).contains("Wrong login or password") }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("900 123-45-67", "Temp-2030", "Wrong login or password")))
        assertTrue(StartApp.shownFragments(activity).last() is GuestLoginFragment)
    }
}
