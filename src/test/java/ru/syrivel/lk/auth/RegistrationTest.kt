package ru.syrivel.lk.auth

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.TimeUnit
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.auth.registration.esia.view.EsiaRegistrationFragment
import ru.syrivel.lk.auth.registration.view.RegistrationFragment
import ru.syrivel.lk.stub.backend.BackendStandIn
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Registration from the guest login: the registration button opens the registration types, the first (by phone and
 * SMS) opens the form, and the form, typed in as a user does (no patronymic: its box is ticked), sends step 1
 * (mobile/registrationStep1) and opens the SMS-code step; the code (mobile/registrationStep2, answered here with no medical
 * card to add) shows the success screen. The second
 * (ESIA) opens the ESIA page (auth/esia) in the web view; its return to the app's redirect link is sent to the backend and
 * the registration is complete.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class RegistrationTest {

    @get:Rule val ended = EndActivities()

    companion object {
        private val server = MockWebServer()

        /** The backend stand-in, but step 2 answers that the patient is registered (no medical card's documents to add). */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            val standIn = BackendStandIn(File("stubs/backend-data"))
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (request.path == "/mobile/registrationStep2") MockResponse().setBody("""{"error":false,"status":"REGISTERED"}""")
                    else standIn.dispatch(request)
            }
            server.start()
            System.setProperty("lk.api.endpoint", server.url("/").toString())
            StartApp.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            System.clearProperty("lk.api.endpoint")
            server.shutdown()
        }

        /** The calls that the backend got since the last look. */
        private fun backendCalls() = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.toList()
    }

    @Test
    fun aGuestWithoutPatronymicRegistersByPhone() {
        val activity: FragmentActivity = EndActivities.build().setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        ShownViews.tap(activity, R.id.showRegistrationRulesButtonView)
        ShownViews.tap(activity, activity.getString(R.string.registration_type_default))
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is RegistrationFragment }
        val form = StartApp.shownFragments(activity).last() as RegistrationFragment
        val view = form.requireView()
        val shown = { id: Int -> view.findViewById<View>(id).isShown }
        // The form shows only its fields: the result screens and their buttons wait for the code.
        assertFalse(listOf(R.id.registrationSuccessfulLayout, R.id.registrationHasEmkWithLkLayout, R.id.registrationSuccessfulBackButton,
            R.id.registrationAlreadyHasLkBackButton, R.id.registrationAgainButton).any(shown))
        ShownViews.tap(activity, R.id.patronymicNameCheckBox)
        assertFalse(shown(R.id.patronymicNameInputLayout))
        mapOf(R.id.surnameInputLayout to "Petrova", R.id.nameInputLayout to "Anna", R.id.birthDateInputLayout to "01021990",
            R.id.phoneInputLayout to "9007654321", R.id.emailInputLayout to "anna@example.org").forEach { (id, text) ->
            val field = view.findViewById<TextInputLayout>(id)
            assertTrue(field.hint!!.isNotEmpty())
            SignedIn.type(field.editText!!, text)
        }
        ShownViews.tap(activity, R.id.agreementCheckBox)
        backendCalls()
        ShownViews.tap(activity, R.id.registrationButtonView)
        val sms = { form.childFragmentManager.findFragmentByTag("RegistrationSmsCodeDialogFragment_TAG") as DialogFragment? }
        StartApp.settle(activity) { sms()?.dialog?.isShowing == true }
        assertEquals(1, backendCalls().count { it.method == "POST" && it.path == "/mobile/registrationStep1" })
        val body = JsonParser.parseString(StartApp.sentBody("mobile/registrationStep1")).asJsonObject
        assertEquals(body.toString(), listOf("anna@example.org", "79007654321"), listOf("email", "phone").map { body[it].asString })
        assertFalse(shown(R.id.registrationSuccessfulLayout))

        SignedIn.type(sms()!!.dialog!!.findViewById<EditText>(R.id.fakeEditText), "4321")
        StartApp.settle(activity) { shown(R.id.registrationSuccessfulLayout) }
        assertFalse(shown(R.id.userFieldsRootLayout))
        ShownViews.tap(activity, R.id.registrationSuccessfulBackButton)
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        assertTrue(StartApp.shownScreen(activity).toString(), StartApp.shownFragments(activity).last() is GuestLoginFragment)
    }

    @Test
    fun esiaRedirectCompletesTheRegistration() {
        val activity: FragmentActivity = EndActivities.build().setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        ShownViews.tap(activity, R.id.showRegistrationRulesButtonView)
        ShownViews.tap(activity, activity.getString(R.string.registration_type_esia))
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is EsiaRegistrationFragment }
        val esia = StartApp.shownFragments(activity).last() as EsiaRegistrationFragment
        val page = esia.requireView().findViewById<WebView>(R.id.esiaWebView)
        StartApp.settle(activity) { shadowOf(page).lastLoadedUrl != null }
        // The ESIA page (from auth/esia) is loaded; its sign-in returns to the app's redirect link with a code.
        assertEquals("https://esia.example.org/login", shadowOf(page).lastLoadedUrl)
        val redirect = backendCalls().single { it.path!!.startsWith("/auth/esia") }.requestUrl!!.queryParameter("redirect_link")!!
        backendCalls()
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "$redirect?code=c-17&state=s-4")
        val done = esia.requireView().findViewById<View>(R.id.esiaRegistrationSuccessfulRootView)
        StartApp.settle(activity) { done.isShown }
        assertEquals(listOf("c-17"), backendCalls().filter { it.path!!.startsWith("/registration/esia") }.map { it.requestUrl!!.queryParameter("code") })
        assertTrue(done.isShown)
    }
}
