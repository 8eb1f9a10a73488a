package ru.syrivel.lk.chat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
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
import ru.syrivel.lk.SurveySteps
import ru.syrivel.lk.chat.conversation.view.ChatConversationFragment
import ru.syrivel.lk.chat.survey.view.ChatSurveyFragment
import unnamed.ChatSurveyDoctorItem
import unnamed.EncryptedStorageFactoryTest

/**
 * A chat that can be rated (its survey trigger, given here to the stand-in's chat 9001) shows the survey block below its
 * messages; its button opens the chat's survey (ChatSurveyFragment), which loads the chat and the survey of that trigger
 * (survey/surveys). The answers are sent (survey/reviews) for the chat under the selected EHR, and the thanks are shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class ChatSurveyTest {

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
    fun theChatIsRatedAndTheAnswersSent() {
        post("sgm-chat/chats/9001", File("stubs/backend-data/sgm-chat/chats/9001/GET.json").readText()
            .replace("\"surveys\": []", "\"surveys\": [{\"trigger\": \"CHAT_REVIEW\", \"canBeReviewed\": true}]"))
        val activity = ChatSteps.openConversation()
        StartApp.settle(activity) { activity.findViewById<View>(R.id.chatConversationSurveyBlockActionButton)?.isShown == true }
        val conversation = StartApp.shownFragments(activity).last() as ChatConversationFragment
        StartApp.backendCalls()
        activity.findViewById<View>(R.id.chatConversationSurveyBlockActionButton).performClick()
        val survey = { conversation.childFragmentManager.findFragmentByTag("ChatSurveyFragment_TAG") as? ChatSurveyFragment }
        SurveySteps.opened(activity, survey, "CHAT_REVIEW")
        // The header shows the chat's doctor with the doctor's photo.
        val doctor = survey()!!.listAdapter.items.filterIsInstance<ChatSurveyDoctorItem>().single()
        assertEquals("Anna Petrova", doctor.name)
        assertTrue(doctor.imageUrl, doctor.imageUrl.contains("/media/doctors/101/photo"))

        SurveySteps.answerAndSend(activity, survey, "Yes, under exercise", 4112L, "Answered quickly", "ThanksForAnswerDialog_TAG", "CHAT_REVIEW", 9001L)
        assertNotNull(survey()!!.childFragmentManager.findFragmentByTag("ThanksForAnswerDialog_TAG") as? DialogFragment)
    }

    /** The stand-in answers a GET of [path] with the body POSTed to it. */
    private fun post(path: String, body: String) {
        val post = URL(System.getProperty("lk.api.endpoint") + path).openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, post.responseCode)
    }

    /** The first shown TextView under [view] whose text is [text]. */
}
