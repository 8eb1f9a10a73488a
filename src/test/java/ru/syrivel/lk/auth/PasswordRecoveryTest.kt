package ru.syrivel.lk.auth

import android.view.View
import androidx.fragment.app.FragmentActivity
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
import org.robolectric.fakes.RoboMenuItem
import ru.avapeter.selfservice.R
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.main.view.MainActivity
import unnamed.EncryptedStorageFactoryTest

/**
 * Password recovery from the guest login: "forgot password" opens the recovery screen with the typed phone, and its
 * confirm sends step 1 (auth/recoveryPasswordStep1) and opens the SMS-code step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class PasswordRecoveryTest {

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
        val login = StartApp.shownFragments(activity).last() as GuestLoginFragment
        login.viewModel.loginField.set("+7 (900) 123-45-67")
        login.requireView().findViewById<View>(R.id.recoverPasswordButtonView).performClick()
        // The screen class is internal to the app: it is named, not imported.
        StartApp.settle(activity) { StartApp.shownFragments(activity).last().javaClass.simpleName == "PasswordRecoveryFragment" }
        val recovery = StartApp.shownFragments(activity).last()
        StartApp.backendCalls()
        recovery.onOptionsItemSelected(RoboMenuItem(R.id.menu_item_confirm))
        StartApp.settle(activity) { recovery.childFragmentManager.findFragmentByTag("PasswordRecoverySmsCodeDialogFragment_TAG") != null }
        assertEquals(1, StartApp.backendCalls().count { it.method == "POST" && it.path == "/auth/recoveryPasswordStep1" })
        val phone = JsonParser.parseString(StartApp.sentBody("auth/recoveryPasswordStep1")).asJsonObject["login"].asString
        assertEquals("79001234567", phone.filter(Char::isDigit))
        assertNotNull(recovery.childFragmentManager.findFragmentByTag("PasswordRecoverySmsCodeDialogFragment_TAG"))
    }
}
