package ru.syrivel.lk.auth

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.Status
import com.google.gson.JsonParser
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import ru.avapeter.selfservice.R
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.main.view.MainActivity
import unnamed.EncryptedStorageFactoryTest

/**
 * The SMS code dialogs listen for the SMS Retriever's broadcast (SmsCodeReceiver): when the code's SMS arrives, its
 * four-digit code is taken out of the text and entered, and the password recovery's dialog sends it
 * (auth/recoveryPasswordStep2) without the user typing it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class SmsCodeReceiverTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun theRetrievedSmsCodeIsSent() {
        val activity: FragmentActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        val login = StartApp.shownFragments(activity).last() as GuestLoginFragment
        login.viewModel.loginField.set("+7 (900) 123-45-67")
        login.requireView().findViewById<View>(R.id.recoverPasswordButtonView).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last().javaClass.simpleName == "PasswordRecoveryFragment" }
        val recovery = StartApp.shownFragments(activity).last()
        recovery.onOptionsItemSelected(RoboMenuItem(R.id.menu_item_confirm))
        StartApp.settle(activity) { recovery.childFragmentManager.findFragmentByTag("PasswordRecoverySmsCodeDialogFragment_TAG") != null }
        StartApp.backendCalls()

        // Play services, the broadcast's sender, holds the permission that the dialog's receiver asks of the sender.
        shadowOf(activity.application).grantPermissions("com.google.android.gms.auth.api.phone.permission.SEND")
        activity.sendBroadcast(Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
            .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status(0))
            .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "Код для восстановления пароля: 12-34. Никому его не сообщайте"))
        val calls = ArrayList<RecordedRequest>()
        StartApp.settle(activity) { calls += StartApp.backendCalls(); calls.any { it.path == "/auth/recoveryPasswordStep2" } }
        assertEquals("POST", calls.single { it.path == "/auth/recoveryPasswordStep2" }.method)
        val sent = JsonParser.parseString(StartApp.sentBody("auth/recoveryPasswordStep2")).asJsonObject
        assertEquals(1234, sent["smsCode"].asInt)
        assertEquals("79001234567", sent["login"].asString)
    }
}
