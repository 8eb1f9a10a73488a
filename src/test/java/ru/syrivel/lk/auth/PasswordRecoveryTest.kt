/*
 * Runs password recovery in a Robolectric activity against a backend started once per class,
 * reaching the SMS code dialog through PasswordRecoverySteps.askSmsCode. The first test checks
 * what step 1 sent and that the recovery screen's fields are laid out with a real size. The second
 * types the code, which sends step 2 and reveals the new password field. It then sets the password
 * and expects the home screen, with requests signed by the answer's token. Request bodies are read
 * back by path with StartApp.sentBody.
 */
package ru.syrivel.lk.auth

import android.graphics.Rect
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.initWorkManager
import ru.syrivel.lk.dashboard.view.DashboardFragment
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
        val recovery = PasswordRecoverySteps.askSmsCode(activity)
        assertEquals(1, StartApp.backendCalls().count { it.method == "POST" && it.path == "/auth/recoveryPasswordStep1" })
        // Only the digits are compared, so any formatting left in the sent login does not matter.
        val phone = JsonParser.parseString(StartApp.sentBody("auth/recoveryPasswordStep1")).asJsonObject["login"].asString
        assertEquals("79001234567", phone.filter(Char::isDigit))
        assertNotNull(recovery.childFragmentManager.findFragmentByTag("PasswordRecoverySmsCodeDialogFragment_TAG"))
        // The screen's fields and toolbar show with a size: the profile selector takes only the room of its profiles.
        for (id in listOf(R.id.phoneInputEditText, R.id.birthdayInputTextView, R.id.toolbar)) {
            val view = recovery.requireView().findViewById<View>(id)
            // isShown alone passes for a view of zero size; the visible rect and the height catch
            // a field squeezed out, and the resource entry name tells which one failed.
            assertTrue(recovery.resources.getResourceEntryName(id), view.isShown && view.getGlobalVisibleRect(Rect()) && view.height > 0)
        }
    }

    @Test
    fun smsCodeAndNewPasswordSetThePassword() {
        // WorkManager is set up before the activity is built, because this test, unlike the other,
        // goes on to sign in.
        initWorkManager()
        val activity: FragmentActivity = EndActivities.build().setup().get()
        val sms = PasswordRecoverySteps.askSmsCode(activity).childFragmentManager.findFragmentByTag("PasswordRecoverySmsCodeDialogFragment_TAG") as DialogFragment
        val dialog = sms.dialog!!
        // Typing the four digits into the code field is what sends step 2; no button is pressed.
        dialog.findViewById<EditText>(R.id.fakeEditText).setText("2468")
        val newPassword = dialog.findViewById<EditText>(R.id.newPasswordInputTextView)
        // The new password field showing marks step 2 as answered.
        StartApp.settle(activity) { newPassword.isShown }
        assertEquals(2468, JsonParser.parseString(StartApp.sentBody("auth/recoveryPasswordStep2")).asJsonObject["smsCode"].asInt)
        // Drops the calls so far, so the Authorization check at the end sees only requests made
        // after the password is set.
        StartApp.backendCalls()
        // The password goes into the same field twice, each time followed by OK, for the two
        // entries the screen asks; the settle between lets the first OK be handled before the
        // second entry.
        newPassword.setText("Clinic-2031")
        dialog.findViewById<View>(R.id.okButtonView).performClick()
        StartApp.settle(activity)
        newPassword.setText("Clinic-2031")
        dialog.findViewById<View>(R.id.okButtonView).performClick()
        // The recovered account is signed in with the answer's tokens and home opens.
        StartApp.settle(activity) { StartApp.shownFragments(activity).any { it is DashboardFragment } }
        val step3 = JsonParser.parseString(StartApp.sentBody("auth/recoveryPasswordStep3")).asJsonObject
        // asString also reads numbers, so smsCode passes whether it was sent as 2468 or "2468".
        assertEquals(listOf("79001234567", "2468", "Clinic-2031"), listOf("login", "smsCode", "newPassword").map { step3[it].asString })
        assertTrue(StartApp.shownFragments(activity).any { it is DashboardFragment })
        assertTrue(StartApp.backendCalls().any { it.getHeader("Authorization") == "Bearer standin-access-2" })
    }
}
