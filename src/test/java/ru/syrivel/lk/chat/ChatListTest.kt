package ru.syrivel.lk.chat

import android.view.View
import java.net.HttpURLConnection
import java.net.URL
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.initWorkManager
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.chat.list.view.ChatListFragment
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.main.view.MainActivity
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, the more tab's chat card opens the chat list (ChatListFragment), which loads the signed-in EHR's chats
 * (sgm-chat/chats) from the backend stand-in and shows their doctors.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class ChatListTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun chatCardOpensTheChatList() {
        initWorkManager()
        // The example account's features have no chats; this one has (the stand-in answers a GET with the body POSTed to its path).
        val features = URL(System.getProperty("lk.api.endpoint") + "userdata/features").openConnection() as HttpURLConnection
        features.requestMethod = "POST"
        features.doOutput = true
        features.outputStream.use { it.write("""{"error":false,"data":{"featureToggles":[{"feature":"showChat","enabled":true}]}}""".toByteArray()) }
        assertEquals(200, features.responseCode)
        val activity: FragmentActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        val login = (StartApp.shownFragments(activity).last() as GuestLoginFragment).viewModel
        login.loginField.set("patient@example.org")
        login.passwordField.set("Patient-2030")
        login.attemptLogin()
        StartApp.settle(activity) { StartApp.shownFragments(activity).any { it is DashboardFragment } }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.home_tab_more_item
        StartApp.settle(activity) { activity.findViewById<View>(R.id.chatBannerCardView)?.isShown == true }

        StartApp.backendCalls()
        activity.findViewById<View>(R.id.chatBannerCardView).performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Boris Ivanov") }
        val screen = StartApp.shownScreen(activity)
        assertTrue(screen.first.toString(), screen.first.last() == ChatListFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("Anna Petrova", "Boris Ivanov")))
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/sgm-chat/chats?ehrId=5001") })
    }
}
