package ru.syrivel.lk.auth

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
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
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.AndroidKeyStoreStandIn
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.initWorkManager
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.stub.backend.BackendStandIn
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * A sign-in with a temporary password (auth/login answers tempPassword with an access token only): the login screen
 * asks for a new password twice (TempPasswordChangeDialogFragment) and sends it with that token
 * (auth/changeTempPassword); then the sign-in completes and home opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class TempPasswordTest {

    @get:Rule val ended = EndActivities()

    companion object {
        private lateinit var backend: MockWebServer
        private val changes = ArrayList<RecordedRequest>()
        /** Once set, the backend refuses the temporary token and any token refresh (401). */
        @Volatile
        private var refusing = false
        private val refused = ArrayList<String>()

        /** The stand-in's data, but the account's password is a temporary one. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            val standIn = BackendStandIn(File("stubs/backend-data"))
            backend = MockWebServer().apply {
                dispatcher = object : Dispatcher() {
                    override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                        "/auth/login" -> MockResponse().setHeader("Content-Type", "application/json")
                            .setBody("""{"error":false,"data":{"esbEhrIds":[],"tempPassword":true,"jwt":{"accessToken":"temp-access-1"}}}""")
                        "/auth/changeTempPassword", "/auth/refresh" ->
                            if (refusing) MockResponse().setResponseCode(401).also { refused += request.path!! } else standIn.dispatch(request).also { changes += request }
                        else -> standIn.dispatch(request)
                    }
                }
                start(InetAddress.getByName("127.0.0.1"), 0)
            }
            System.setProperty("lk.api.endpoint", backend.url("/").toString())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            System.clearProperty("lk.api.endpoint")
            backend.shutdown()
        }
    }

    /** Signs in with the temporary password and enters the new one twice in the login screen's dialog. */
    private fun changeTheTemporaryPassword(): FragmentActivity {
        initWorkManager()
        val activity: FragmentActivity = EndActivities.build().setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        val login = StartApp.shownFragments(activity).last() as GuestLoginFragment
        SignedIn.typeAndLogIn(login, "Temp-0001")
        StartApp.settle(activity) { login.childFragmentManager.findFragmentByTag("TempPasswordChangeDialogFragment_TAG") != null }
        val dialog = (login.childFragmentManager.findFragmentByTag("TempPasswordChangeDialogFragment_TAG") as DialogFragment).dialog!!
        val password = dialog.findViewById<EditText>(R.id.newPasswordInputTextView)
        password.setText("Clinic-2031")
        dialog.findViewById<View>(R.id.okButtonView).performClick()
        StartApp.settle(activity)
        password.setText("Clinic-2031")
        dialog.findViewById<View>(R.id.okButtonView).performClick()
        return activity
    }

    @Test
    fun theNewPasswordIsSentWithTheTemporaryToken() {
        refusing = false
        val activity = changeTheTemporaryPassword()
        // Changed, the sign-in completes and home opens.
        StartApp.settle(activity) { StartApp.shownFragments(activity).any { it is DashboardFragment } }
        val change = changes.single()
        assertEquals("Bearer temp-access-1", change.getHeader("Authorization"))
        assertEquals("Clinic-2031", JsonParser.parseString(StartApp.sentBody("auth/changeTempPassword")).asJsonObject["newPassword"].asString)
        assertTrue(StartApp.shownFragments(activity).any { it is DashboardFragment })
    }

    /** The temporary token is refused (401): nobody is signed in yet, so the signed-in client tries no token refresh. */
    @Test
    fun aRefusedTemporaryTokenTriesNoTokenRefresh() {
        refusing = true
        val activity = changeTheTemporaryPassword()
        StartApp.settle(activity) { "/auth/changeTempPassword" in refused }
        StartApp.settle(activity)
        assertEquals(listOf("/auth/changeTempPassword"), refused)
    }
}
