package ru.syrivel.lk.auth

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.auth.registration.view.RegistrationFragment
import ru.syrivel.lk.main.view.MainActivity
import unnamed.EncryptedStorageFactoryTest

/**
 * Registration from the guest login: the registration button opens the registration types, the first (by phone and
 * SMS) opens the form, and the filled form sends step 1 (mobile/registrationStep1) and opens the SMS-code step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class RegistrationTest {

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
        val activity: FragmentActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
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
}
