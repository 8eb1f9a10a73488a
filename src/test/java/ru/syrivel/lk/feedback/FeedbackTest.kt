/*
 * Walks from the more tab's FAQ banner to a section, expands one question's answer and follows its
 * write-to-us button to the feedback screen, then types a message and sends it. Each step settles
 * on a text or a fragment before the next tap. The check needs a POST to /feedback among the calls
 * read after the send tap, and the message, JSON-quoted, in the body recorded for feedback.
 */
package ru.syrivel.lk.feedback

import android.view.View
import android.widget.EditText
import okhttp3.mockwebserver.RecordedRequest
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
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.feedback.view.FeedbackFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest
import unnamed.ExpandableView

/**
 * Signed in, the more tab's FAQ banner, a FAQ section and its answer's "write to us" button open the feedback screen
 * (FeedbackFragment); its send button sends the typed message (POST feedback, the message in its feedbackRequest part).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class FeedbackTest {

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
    fun feedbackScreenSendsTheTypedMessage() {
        switchOnFeatures("faqFeedbackBanner")
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        StartApp.settle(activity) { activity.findViewById<View>(R.id.faqBannerCardView)?.isShown == true }
        ShownViews.tap(activity, R.id.faqBannerCardView)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Questions to the clinic") }
        ShownViews.textView(activity, "Questions to the clinic").performClick()
        val question = "Where do I send a complaint or a wish?"
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(question) }
        var item: View = ShownViews.textView(activity, question)
        // Climbs from the question text to the enclosing ExpandableView, whose click expands the
        // answer; without one, the walk ends in a failed cast.
        while (item !is ExpandableView) item = item.parent as View
        item.performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Write to us") }

        ShownViews.tap(activity, ShownViews.textView(activity, "Write to us"))
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is FeedbackFragment }
        val feedback = StartApp.shownFragments(activity).last().requireView()
        feedback.findViewById<EditText>(R.id.faqSupportFormMessageInput).setText("The waiting room was warm and quiet.")
        // Calls are dropped here so that the calls read afterwards follow the send tap.
        StartApp.backendCalls()
        ShownViews.tap(activity, feedback.findViewById<View>(R.id.faqSupportFormSubmitButton))
        val calls = ArrayList<RecordedRequest>()
        // Each settle round adds what backendCalls returns to calls, so a POST read in an earlier
        // round still counts when a later round checks.
        StartApp.settle(activity) { calls += StartApp.backendCalls(); calls.any { it.method == "POST" && it.path == "/feedback" } }
        assertTrue(calls.map { it.method + " " + it.path }.toString(), calls.any { it.method == "POST" && it.path == "/feedback" })
        // The expected fragment has no space after the colon, so it holds only if the message is
        // serialised compactly.
        assertTrue(StartApp.sentBody("feedback").contains("\"message\":\"The waiting room was warm and quiet.\""))
    }
}
