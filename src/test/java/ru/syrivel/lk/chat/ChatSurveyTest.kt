package ru.syrivel.lk.chat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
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
import ru.avapeter.selfservice.R
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.initWorkManager
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.chat.conversation.view.ChatConversationFragment
import ru.syrivel.lk.chat.list.view.ChatListFragment
import ru.syrivel.lk.chat.survey.view.ChatSurveyFragment
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.main.view.MainActivity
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
        initWorkManager()
        post("userdata/features", """{"error":false,"data":{"featureToggles":[{"feature":"showChat","enabled":true}]}}""")
        post("sgm-chat/chats/9001", File("stubs/backend-data/sgm-chat/chats/9001/GET.json").readText()
            .replace("\"surveys\": []", "\"surveys\": [{\"trigger\": \"CHAT_REVIEW\", \"canBeReviewed\": true}]"))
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
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is ChatConversationFragment &&
                activity.findViewById<View>(R.id.chatConversationSurveyBlockActionButton)?.isShown == true
        }
        val conversation = StartApp.shownFragments(activity).last() as ChatConversationFragment
        StartApp.backendCalls()
        activity.findViewById<View>(R.id.chatConversationSurveyBlockActionButton).performClick()
        val survey = { conversation.childFragmentManager.findFragmentByTag("ChatSurveyFragment_TAG") as? ChatSurveyFragment }
        StartApp.settle(activity) { survey()?.view?.let { ShownViews.find(it, "Do you have chest pain?") } != null }
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path == "/survey/surveys?trigger=CHAT_REVIEW" })
        val dialog = survey()!!.requireView()
        // The header shows the chat's doctor with the doctor's photo.
        val doctor = survey()!!.listAdapter.items.filterIsInstance<ChatSurveyDoctorItem>().single()
        assertEquals("Anna Petrova", doctor.name)
        assertTrue(doctor.imageUrl, doctor.imageUrl.contains("/media/doctors/101/photo"))

        ShownViews.find(dialog, "Yes, under exercise")!!.performClick()
        dialog.findViewById<TextView>(R.id.surveyCommentTextTextView).setText("Answered quickly")
        StartApp.settle(activity)
        dialog.findViewById<View>(R.id.surveySendReviewButton).performClick()
        StartApp.settle(activity) { survey()!!.childFragmentManager.findFragmentByTag("ThanksForAnswerDialog_TAG") != null }

        assertNotNull(survey()!!.childFragmentManager.findFragmentByTag("ThanksForAnswerDialog_TAG") as? DialogFragment)
        assertEquals(1, StartApp.backendCalls().count { it.method == "POST" && it.path == "/survey/reviews" })
        val body = JsonParser.parseString(StartApp.sentBody("survey/reviews")).asJsonObject
        assertEquals(41L, body["surveyId"].asLong)
        assertEquals(5001L, body["ehrId"].asLong)
        assertEquals(9001L, body["medicalRecordId"].asLong)
        assertEquals("CHAT_REVIEW", body["trigger"].asString)
        val answers = body["answers"].asJsonArray.map { it.asJsonObject }.associateBy { it["questionId"].asLong }
        assertEquals(4112L, answers.getValue(411L)["singleselectValue"].asJsonArray.single().asLong)
        assertEquals("Answered quickly", answers.getValue(412L)["textValue"].asString)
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
