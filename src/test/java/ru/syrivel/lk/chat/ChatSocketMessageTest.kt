package ru.syrivel.lk.chat

import androidx.fragment.app.FragmentActivity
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
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.about.AboutAppFragment
import ru.syrivel.lk.home.view.HomeFragment
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, the app keeps the chats' socket open (ChatSocketService, path /ws on the backend's address, which the backend
 * stand-in hands on to the socket.io stand-in); a doctor's new message that the socket sends (messages_new) appears in the
 * open conversation (ChatConversationFragment).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class ChatSocketMessageTest {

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
    fun aDoctorsMessageFromTheSocketAppearsInTheOpenChat() = doctorWrites(ChatSteps.openConversation())

    /** About the app (more > Профиль > О приложении) takes home's place; back on home, the chats' socket is connected once. */
    @Test
    fun aDoctorsMessageStillArrivesAfterAboutAppAndBack() = doctorWrites(ChatSteps.openConversation { activity ->
        ShownViews.tap(activity, R.id.profileBannerCardView)
        ShownViews.tap(activity, activity.getString(R.string.settings_about_app))
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is AboutAppFragment }
        activity.onBackPressed()
        StartApp.settle(activity)
        activity.onBackPressed()
        StartApp.settle(activity) { StartApp.shownFragments(activity).any { it is HomeFragment } }
    })

    private fun doctorWrites(activity: FragmentActivity) {
        val socket = StartApp.socket
        StartApp.settle(activity) { socket.hasClient("parentEhrId") }
        assertTrue("the chats' socket is connected", socket.hasClient("parentEhrId"))
        socket.sendEvent("messages_new", mapOf("chatId" to 9001, "data" to mapOf("chatId" to 9001,
            "text" to "Your results are fine, see you on Monday.", "createdAt" to "2030-02-02T12:10:00", "authorType" to "DOCTOR")))
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Your results are fine, see you on Monday.") }
        assertTrue(StartApp.shownScreen(activity).second.toString(),
            StartApp.shownScreen(activity).second.contains("Your results are fine, see you on Monday."))
    }
}
