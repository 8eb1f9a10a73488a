package ru.syrivel.lk.auth

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import ru.avapeter.selfservice.R
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.initWorkManager
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.main.view.MainActivity
import unnamed.EncryptedStorageFactoryTest

/**
 * Password recovery from the guest login: "forgot password" opens the recovery screen with the typed phone, and its
 * confirm sends step 1 (auth/recoveryPasswordStep1) and opens the SMS-code step; the code is checked (step 2) and the new
 * password, typed twice, is set (step 3).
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

    /** Opens recovery from the guest login with the typed phone and asks for the SMS code. */
    private fun openSmsStep(activity: FragmentActivity): DialogFragment {
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        val login = StartApp.shownFragments(activity).last() as GuestLoginFragment
        login.viewModel.loginField.set("+7 (900) 123-45-67")
        login.requireView().findViewById<View>(R.id.recoverPasswordButtonView).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last().javaClass.simpleName == "PasswordRecoveryFragment" }
        val recovery = StartApp.shownFragments(activity).last()
        recovery.onOptionsItemSelected(RoboMenuItem(R.id.menu_item_confirm))
        StartApp.settle(activity) { recovery.childFragmentManager.findFragmentByTag("PasswordRecoverySmsCodeDialogFragment_TAG") != null }
        return recovery.childFragmentManager.findFragmentByTag("PasswordRecoverySmsCodeDialogFragment_TAG") as DialogFragment
    }

    @Test
    fun smsCodeAndNewPasswordSetThePassword() {
        initWorkManager()
        val activity: FragmentActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sms = openSmsStep(activity)
        val dialog = sms.dialog!!
        dialog.findViewById<EditText>(R.id.fakeEditText).setText("2468")
        val newPassword = dialog.findViewById<EditText>(R.id.newPasswordInputTextView)
        StartApp.settle(activity) { newPassword.isShown }
        assertEquals(2468, JsonParser.parseString(StartApp.sentBody("auth/recoveryPasswordStep2")).asJsonObject["smsCode"].asInt)
        StartApp.backendCalls()
        newPassword.setText("Clinic-2031")
        dialog.findViewById<View>(R.id.okButtonView).performClick()
        StartApp.settle(activity)
        newPassword.setText("Clinic-2031")
        dialog.findViewById<View>(R.id.okButtonView).performClick()
        // The recovered account is signed in with the answer's tokens and home opens.
        StartApp.settle(activity) { StartApp.shownFragments(activity).any { it is DashboardFragment } }
        val step3 = JsonParser.parseString(StartApp.sentBody("auth/recoveryPasswordStep3")).asJsonObject
        assertEquals(listOf("79001234567", "2468", "Clinic-2031"), listOf("login", "smsCode", "newPassword").map { step3[it].asString })
        assertTrue(StartApp.shownFragments(activity).any { it is DashboardFragment })
        assertTrue(StartApp.backendCalls().any { it.getHeader("Authorization") == "Bearer standin-access-2" })
    }
}
