package ru.syrivel.lk.chat

import android.view.View
import org.junit.AfterClass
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
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.chat.list.view.ChatListFragment
import ru.syrivel.lk.tests.SignedIn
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
    fun chatCardOpensTheChatList() {
        // The example account's features have no chats; this one has (the stand-in answers a GET with the body POSTed to its path).
        switchOnFeatures("showChat")
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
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
