package ru.syrivel.lk.auth

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.auth.registration.esia.view.EsiaRegistrationFragment
import ru.syrivel.lk.auth.registration.view.RegistrationFragment
import unnamed.EncryptedStorageFactoryTest

/**
 * Registration from the guest login: the registration button opens the registration types, the first (by phone and
 * SMS) opens the form, and the filled form sends step 1 (mobile/registrationStep1) and opens the SMS-code step. The second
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
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun step1RequestsTheSmsCode() {
        val activity: FragmentActivity = EndActivities.build().setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        StartApp.shownFragments(activity).last().requireView().findViewById<View>(R.id.showRegistrationRulesButtonView).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last().javaClass.simpleName == "RegistrationTypeFragment" }
        val types = StartApp.shownFragments(activity).last().requireView().findViewById<RecyclerView>(R.id.cardsRecyclerView)
        types.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is RegistrationFragment }
        val form = StartApp.shownFragments(activity).last() as RegistrationFragment
        form.viewModel.apply {
            nameInput.set("Anna")
            surnameInput.set("Petrova")
            patronymicInput.set("Ivanovna")
            emailInput.set("anna@example.org")
            phoneNumber.set("+7 (900) 765-43-21")
            birthDateInput.set("01.02.1990")
            agreementChecked.set(true)
        }
        StartApp.backendCalls()
        form.requireView().findViewById<View>(R.id.registrationButtonView).performClick()
        StartApp.settle(activity) { form.childFragmentManager.findFragmentByTag("RegistrationSmsCodeDialogFragment_TAG") != null }
        assertEquals(1, StartApp.backendCalls().count { it.method == "POST" && it.path == "/mobile/registrationStep1" })
        val body = JsonParser.parseString(StartApp.sentBody("mobile/registrationStep1")).asJsonObject
        assertEquals("anna@example.org", body["email"].asString)
        assertEquals("79007654321", body["phone"].asString)
        assertNotNull(form.childFragmentManager.findFragmentByTag("RegistrationSmsCodeDialogFragment_TAG"))
    }

    @Test
    fun esiaRedirectCompletesTheRegistration() {
        val activity: FragmentActivity = EndActivities.build().setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        StartApp.shownFragments(activity).last().requireView().findViewById<View>(R.id.showRegistrationRulesButtonView).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last().javaClass.simpleName == "RegistrationTypeFragment" }
        StartApp.shownFragments(activity).last().requireView().findViewById<RecyclerView>(R.id.cardsRecyclerView)
            .findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is EsiaRegistrationFragment }
        val esia = StartApp.shownFragments(activity).last() as EsiaRegistrationFragment
        val page = esia.requireView().findViewById<WebView>(R.id.esiaWebView)
        StartApp.settle(activity) { shadowOf(page).lastLoadedUrl != null }
        // The ESIA page (from auth/esia) is loaded; its sign-in returns to the app's redirect link with a code.
        assertEquals("https://esia.example.org/login", shadowOf(page).lastLoadedUrl)
        val redirect = StartApp.backendCalls().single { it.path!!.startsWith("/auth/esia") }.requestUrl!!.queryParameter("redirect_link")!!
        StartApp.backendCalls()
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "$redirect?code=c-17&state=s-4")
        val done = esia.requireView().findViewById<View>(R.id.esiaRegistrationSuccessfulRootView)
        StartApp.settle(activity) { done.isShown }
        assertEquals(listOf("c-17"), StartApp.backendCalls().filter { it.path!!.startsWith("/registration/esia") }.map { it.requestUrl!!.queryParameter("code") })
        assertTrue(done.isShown)
    }
}
