package ru.syrivel.lk.chat

import android.view.View
import android.widget.EditText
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
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.initWorkManager
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.chat.conversation.view.ChatConversationFragment
import ru.syrivel.lk.chat.list.view.ChatListFragment
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.main.view.MainActivity
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, a chat of the chat list opens its conversation (ChatConversationFragment), which loads the chat and its messages
 * (sgm-chat/chats/9001[/messages]); the send button sends the typed message (POST sgm-chat/chats/9001/messages).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class ChatConversationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun chatOpensAndSendsAMessage() {
        initWorkManager()
        // Features with chats (the stand-in answers a GET with the body POSTed to its path), as in ChatListTest.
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
        activity.findViewById<View>(R.id.chatBannerCardView).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is ChatListFragment && StartApp.shownScreen(activity).second.contains("Anna Petrova") }

        ShownViews.listRow(activity, "Anna Petrova").performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is ChatConversationFragment }
        assertTrue(StartApp.shownScreen(activity).second.contains("Anna Petrova")) // the conversation's toolbar names the doctor
        StartApp.backendCalls()
        activity.findViewById<EditText>(R.id.chatConversationInputTextView).setText("Thank you, I will bring them.")
        activity.findViewById<View>(R.id.chatConversationSendMessageButton).performClick()
        StartApp.settle(activity)
        assertTrue(StartApp.backendCalls().any { it.method == "POST" && it.path == "/sgm-chat/chats/9001/messages" })
        assertTrue(StartApp.sentBody("sgm-chat/chats/9001/messages").contains("\"text\":\"Thank you, I will bring them.\""))
    }
}
