package ru.syrivel.lk.auth

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.Status
import com.google.gson.JsonParser
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.StartApp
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
    fun theRetrievedSmsCodeIsSent() {
        val activity: FragmentActivity = EndActivities.build().setup().get()
        PasswordRecoverySteps.askSmsCode(activity)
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
