package ru.syrivel.lk.auth

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import ru.syrivel.lk.auth.ehr.view.EhrInputDialogFragment
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.stub.backend.BackendStandIn
import unnamed.EhrArgs
import unnamed.EncryptedStorageFactoryTest

/**
 * The medical card (EHR) number dialog (EhrInputDialogFragment). Nothing in this version opens it (the login picks
 * among the backend's cards in its profile selector), so the test shows it over the guest login with a phone number
 * and password: OK stays off until a number is typed, and OK signs in with the phone (without its formatting), the
 * password and the number as ehrId (auth/login), then closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class EhrInputDialogTest {

    @get:Rule val ended = EndActivities()

    companion object {
        private lateinit var backend: MockWebServer
        private val logins = ArrayList<JsonObject>()

        /** The stand-in's data; auth/login takes any account and answers with the stand-in's tokens. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            val standIn = BackendStandIn(File("stubs/backend-data"))
            backend = MockWebServer().apply {
                dispatcher = object : Dispatcher() {
                    override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                        "/auth/login" -> MockResponse().setHeader("Content-Type", "application/json")
                            .setBody(File("stubs/backend-data/auth/login/POST.json").readText())
                            .also { logins += JsonParser.parseString(request.body.readUtf8()).asJsonObject }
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

    @Test
    fun theCardNumberSignsInWithThePhoneAndPassword() {
        val activity: FragmentActivity = EndActivities.build().setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        val login = StartApp.shownFragments(activity).last()
        val dialog = EhrInputDialogFragment().apply {
            arguments = bundleOf("EhrInputDialogFragment_ARG_KEY" to EhrArgs("+7 (912) 345-67-89", "Patient-2030"))
        }
        dialog.show(login.childFragmentManager, "EhrInputDialogFragment_TAG")
        StartApp.settle(activity) { dialog.isResumed }
        val ok = dialog.dialogView().findViewById<View>(R.id.okButtonView)
        assertFalse(ok.isEnabled)
        dialog.dialogView().findViewById<EditText>(R.id.ehrInputTextView).setText("700123")
        assertTrue(ok.isEnabled)

        ok.performClick()
        StartApp.settle(activity) { !dialog.isAdded }
        assertFalse(dialog.isAdded)
        val sent = logins.single()
        assertEquals("79123456789", sent["login"].asString)
        assertEquals("Patient-2030", sent["password"].asString)
        assertEquals(700123L, sent["ehrId"].asLong)
    }
}
