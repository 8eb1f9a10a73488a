/*
 * Tests the detail actions of a lab result. Each test first seeds the test backend's answers with
 * keep, then openResult signs in and goes from the summary tab's results section to the named
 * result's detail. The tests then act on the detail and check the fragment shown and the calls
 * that StartApp recorded. The seeds must be posted before the app asks for those paths. The
 * backend is started once for the class and stopped after its last test.
 */
package ru.syrivel.lk.analyzes

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import ru.syrivel.lk.analyzes.detail.view.ConfidentialRequestDialogFragment
import ru.syrivel.lk.common.medicalinfo.preview.view.MedicalAttachmentImagePreviewFragment
import ru.syrivel.lk.recommendation.view.RecommendationFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The lab result detail's own actions.
 *
 * A confidential lab result (medical-test/9003, with results by e-mail on) shows no values in its detail, only the request
 * button; the button opens the confidential request dialog (ConfidentialRequestDialogFragment) with the patient's e-mail, whose
 * send asks the feedback API to mail the result (feedback/result/request: the e-mail, the result's type, name, date, EHR and
 * id) and then says that the request is sent.
 *
 * An image attached to a result opens in the attachment preview (MedicalAttachmentImagePreviewFragment), which loads it by the
 * result's and the attachment's ids (medical-record-attachment/medical-records/MT-9001/attachments/9203).
 *
 * A text of a result opens full screen (RecommendationFragment) from its cell's full-screen button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class AnalysisDetailActionsTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    /** The stand-in answers a GET of [path] with the body last POSTed to it. */
    private fun keep(path: String, body: String) {
        // The path is appended to the lk.api.endpoint property as it is, so paths are passed
        // without a leading slash, as in medical-test/9003.
        val post = URL(System.getProperty("lk.api.endpoint") + path).openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write(body.toByteArray()) }
        // Reading responseCode waits for the backend's answer. Any code other than 200 fails the
        // test before the app is started.
        assertEquals(200, post.responseCode)
    }

    /** Signs in and opens the lab result [name] from the summary tab's results list. */
    private fun openResult(name: String): FragmentActivity {
        val activity = SignedIn.openTab(R.id.home_tab_summary_item)
        val results = activity.getString(R.string.summary_section_analyzes)
        // The section title comes from the app's resources, so the wait follows the app's own
        // wording.
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(results) }
        ShownViews.listRow(activity, results).performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(name) }
        // The name's text view itself may not be clickable, so the loop climbs to the first
        // clickable ancestor. If the root is reached first, the cast fails.
        var card: View = ShownViews.textView(activity, name)
        while (!card.isClickable) card = card.parent as View
        card.performClick()
        return activity
    }

    @Test
    fun aConfidentialResultIsRequestedByEmail() {
        switchOnFeatures("receiveResultsByEmail")
        // The list holds one entry, which is confidential. Its detail below has no properties and
        // no views, so only the request button has anything to show.
        keep("medical-test", """{"error":false,"data":[{"oid":"9003","name":"HIV test","dateTest":"2024-11-12T09:40:00","status":"DONE",
            "confidential":true,"isNew":false}],"pagination":{"page":1,"totalPages":1}}""")
        keep("medical-test/9003", """{"error":false,"data":{"oid":"9003","title":"HIV test","creationDate":"2024-11-12T09:40:00",
            "completionDate":"2024-11-13T12:00:00","status":"DONE","properties":[],"views":[],"confidential":true}}""")
        val activity = openResult("HIV test")
        val request = activity.getString(R.string.analysis_detail_get_confidential_results_button)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(request) }
        // The detail is checked by class name as a string.
        assertEquals("ru.syrivel.lk.analyzes.detail.view.AnalysisDetailFragment", SignedIn.shown(activity).name)
        ShownViews.textView(activity, request).performClick()
        val detail = StartApp.shownFragments(activity).last()
        // The dialog is a child of the detail under this tag. requireDialog is called only after
        // the dialog is resumed, because it throws when no dialog has been created.
        StartApp.settle(activity) { detail.childFragmentManager.findFragmentByTag("ConfidentialRequestDialogFragment_TAG")?.isResumed == true }
        val dialog = (detail.childFragmentManager.findFragmentByTag("ConfidentialRequestDialogFragment_TAG") as ConfidentialRequestDialogFragment).requireDialog()
        // The e-mail field is filled after the dialog shows, so the test waits until it is
        // non-empty.
        StartApp.settle(activity) { dialog.findViewById<TextView>(R.id.emailInputTextView).text.isNotEmpty() }
        assertEquals("patient@example.org", dialog.findViewById<TextView>(R.id.emailInputTextView).text.toString())
        dialog.findViewById<View>(R.id.sendRequestButtonView).performClick()
        val sent = activity.getString(R.string.analysis_detail_get_confidential_results_request_success_title)
        // The title changes to the success text only after the request has been answered.
        StartApp.settle(activity) { dialog.findViewById<TextView>(R.id.titleTextView).text.toString() == sent }
        assertEquals(sent, dialog.findViewById<TextView>(R.id.titleTextView).text.toString())
        // The body is compared as an exact string, so field order and formatting count. The date
        // is the day of dateTest (2024-11-12), not of completionDate. medicalTestId is the number
        // 9003, while oid is the string "9003".
        assertEquals("""{"email":"patient@example.org","type":"MEDICAL_TEST","name":"HIV test","date":"2024-11-12","ehrId":5001,"medicalTestId":9003}""",
            StartApp.sentBody("feedback/result/request"))
    }

    @Test
    fun anAttachedImageOpensInThePreview() {
        keep("medical-test", """{"error":false,"data":[{"oid":"MT-9001","name":"Complete blood count","dateTest":"2024-11-12T09:40:00",
            "status":"DONE","confidential":false,"isNew":false}],"pagination":{"page":1,"totalPages":1}}""")
        keep("medical-test/MT-9001", """{"error":false,"data":{"oid":"MT-9001","title":"Complete blood count","creationDate":"2024-11-12T09:40:00",
            "completionDate":"2024-11-13T12:00:00","status":"DONE","properties":[],"views":[],"confidential":false,
            "attachments":[{"id":9203,"fileName":"smear.png","mimeType":"image/png","fileSize":79}]}}""")
        val activity = openResult("Complete blood count")
        // The attachment row appears by its fileName once the detail has loaded.
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("smear.png") }
        StartApp.backendCalls()
        ShownViews.listRow(activity, "smear.png").performClick()
        StartApp.settle(activity) { SignedIn.shown(activity) == MedicalAttachmentImagePreviewFragment::class.java }
        // The failure message is the shown screen, for diagnosis.
        assertEquals(StartApp.shownScreen(activity).toString(), MedicalAttachmentImagePreviewFragment::class.java, SignedIn.shown(activity))
        val calls = StartApp.backendCalls().map { it.method + " " + it.path }
        // The path joins the result's oid MT-9001 and the attachment id 9203. The call list is the
        // failure message.
        assertTrue(calls.toString(), calls.contains("GET /medical-record-attachment/medical-records/MT-9001/attachments/9203"))
    }

    @Test
    fun aResultsTextOpensFullScreen() {
        keep("medical-test", """{"error":false,"data":[{"oid":"MT-9001","name":"Complete blood count","dateTest":"2024-11-12T09:40:00",
            "status":"DONE","confidential":false,"isNew":false}],"pagination":{"page":1,"totalPages":1}}""")
        keep("medical-test/MT-9001", """{"error":false,"data":{"oid":"MT-9001","title":"Complete blood count","creationDate":"2024-11-12T09:40:00",
            "completionDate":"2024-11-13T12:00:00","status":"DONE","properties":[],"confidential":false,
            "views":[{"title":"Conclusion","viewType":"DEFAULT","results":[],"properties":[{"title":"Doctor's note","text":"Repeat in a month"}]}]}}""")
        val activity = openResult("Complete blood count")
        StartApp.settle(activity) { SignedIn.shownView<View>(activity, R.id.toggleFullScreenImageView) != null }
        ShownViews.tap(activity, R.id.toggleFullScreenImageView)
        val screen = StartApp.shownScreen(activity)
        assertEquals(screen.toString(), RecommendationFragment::class.java, SignedIn.shown(activity))
        // The full-screen screen must contain the property's text.
        assertTrue(screen.second.toString(), screen.second.contains("Repeat in a month"))
    }
}
