package ru.syrivel.lk.chat

import android.view.View
import android.widget.EditText
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertFalse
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
import ru.syrivel.lk.chat.conversation.view.ChatConversationFragment
import ru.syrivel.lk.chat.list.view.ChatListFragment
import ru.syrivel.lk.standInAnswers
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, a chat of the chat list opens its conversation (ChatConversationFragment), which loads the chat and its messages
 * (sgm-chat/chats/9001[/messages]) and shows each of them; the send button sends the typed message (POST sgm-chat/chats/9001/messages). The chat hides
 * home's bottom bar; Back to the chat list shows it again, and ending the app with the chat open (EndActivities) throws nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class ChatConversationTest {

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
    fun chatOpensAndSendsAMessage() {
        val activity = ChatSteps.openConversation()
        assertTrue(StartApp.shownScreen(activity).second.contains("Anna Petrova")) // the conversation's toolbar names the doctor
        StartApp.backendCalls()
        activity.findViewById<EditText>(R.id.chatConversationInputTextView).setText("Thank you, I will bring them.")
        activity.findViewById<View>(R.id.chatConversationSendMessageButton).performClick()
        StartApp.settle(activity)
        assertTrue(StartApp.backendCalls().any { it.method == "POST" && it.path == "/sgm-chat/chats/9001/messages" })
        assertTrue(StartApp.sentBody("sgm-chat/chats/9001/messages").contains("\"text\":\"Thank you, I will bring them.\""))
    }

    @Test
    fun theChatShowsEveryMessageOfItsHistory() {
        // A message sent by an earlier case is what the stand-in answers for the messages until they are given back.
        standInAnswers("sgm-chat/chats/9001/messages", File("stubs/backend-data/sgm-chat/chats/9001/messages/GET.json").readText())
        val activity = ChatSteps.openConversation()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Good afternoon! My blood pressure is high in the mornings.") }
        val shown = StartApp.shownScreen(activity).second
        assertTrue(shown.toString(), shown.contains("Please bring your latest test results.") && shown.contains("Good afternoon! My blood pressure is high in the mornings."))
    }

    @Test
    fun aBlankMessageIsNotSent() {
        val activity = ChatSteps.openConversation()
        StartApp.backendCalls()
        activity.findViewById<EditText>(R.id.chatConversationInputTextView).setText("   ")
        activity.findViewById<View>(R.id.chatConversationSendMessageButton).performClick()
        StartApp.settle(activity)
        assertFalse(StartApp.backendCalls().any { it.method == "POST" && it.path == "/sgm-chat/chats/9001/messages" })
    }

    @Test
    fun backFromTheChatShowsTheBottomBarAgain() {
        val activity = ChatSteps.openConversation()
        assertFalse(activity.findViewById<View>(R.id.bottomNavigationView).isShown)
        activity.onBackPressed()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is ChatListFragment }
        assertTrue(activity.findViewById<View>(R.id.bottomNavigationView).isShown)
    }
}
