package ru.syrivel.lk.main

import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.stub.backend.BackendStandIn
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The session ends at the backend: a signed-in call is answered 401, the token refresh (the signed-in client's
 * TokenAuthenticator) is refused too, the forced logout clears the session and the app goes back to the guest login.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class RefusedTokenRefreshTest {

    @get:Rule val ended = EndActivities()

    companion object {
        /** Once set, the backend refuses the session: every call with a token and the token refresh answer 401. */
        @Volatile
        private var refusing = false
        private val server = MockWebServer()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            val standIn = BackendStandIn(File("stubs/backend-data"))
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (refusing && (request.getHeader("Authorization") != null || request.path.orEmpty().endsWith("auth/refresh")))
                        MockResponse().setResponseCode(401)
                    else standIn.dispatch(request)
            }
            server.start()
            // StartApp keeps an endpoint that is named already and installs the key store.
            System.setProperty("lk.api.endpoint", server.url("/").toString())
            StartApp.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            System.clearProperty("lk.api.endpoint")
            server.shutdown()
        }
    }

    @Test
    fun aRefusedTokenRefreshGoesBackToTheSignIn() {
        val activity: FragmentActivity = SignedIn.signIn().get()
        refusing = true
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.home_tab_appointments_item
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        val calls = generateSequence { server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) }.map { it.path.orEmpty() }.toList()
        assertTrue(calls.toString(), calls.any { it.endsWith("auth/refresh") })
        assertTrue(StartApp.shownScreen(activity).first.toString(), StartApp.shownFragments(activity).last() is GuestLoginFragment)
    }
}
