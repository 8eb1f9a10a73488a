package ru.syrivel.lk.examinations

import android.content.Intent
import android.net.Uri
import android.view.View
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.examinations.detail.view.ExaminationDetailFragment
import ru.syrivel.lk.examinations.list.view.ExaminationsListFragment
import ru.syrivel.lk.recommendation.view.RecommendationFragment
import ru.syrivel.lk.summary.common.view.SummaryFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, with an examinations section in the summary (results/summary), the section opens the examinations list
 * (ExaminationsListFragment, exam?ehrId=5001); a tap on an examination opens its detail (ExaminationDetailFragment), which loads
 * exam/EX-7101 and shows its title, date and result section. A text of the examination opens full screen (RecommendationFragment)
 * from its cell's full-screen button (SubheaderCellBinder).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class ExaminationDetailTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    /** The stand-in answers [path] with the body last POSTed to it. */
    private fun keep(path: String, body: String) {
        val post = URL(System.getProperty("lk.api.endpoint") + path).openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, post.responseCode)
    }

    /**
     * With a summary that has the examinations section, the summary tab's section opens the examinations list; returns the
     * row's record card, which holds the name (a tap on it opens the examination).
     */
    private fun openExaminations(): Pair<FragmentActivity, View> {
        keep("results/summary", """{"error":false,"data":{"summary":[{"type":"EXAM","hasNew":true,"lastDate":"2030-02-11T12:40:00"}]}}""")
        val activity = SignedIn.openTab(R.id.home_tab_summary_item)
        val examinations = activity.getString(R.string.summary_section_examinations)
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is SummaryFragment && StartApp.shownScreen(activity).second.contains(examinations)
        }
        ShownViews.listRow(activity, examinations).performClick()
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is ExaminationsListFragment && StartApp.shownScreen(activity).second.contains("Abdominal ultrasound")
        }
        var card: View = ShownViews.textView(activity, "Abdominal ultrasound")
        while (!card.isClickable) card = card.parent as View
        return activity to card
    }

    @Test
    fun anExaminationRowOpensItsDetail() {
        val (activity, card) = openExaminations()
        StartApp.backendCalls()
        card.performClick()
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is ExaminationDetailFragment && StartApp.shownScreen(activity).second.contains("Abdominal ultrasound")
        }
        val calls = StartApp.backendCalls().map { it.path!! }
        val screen = StartApp.shownScreen(activity)
        assertTrue(screen.first.toString(), screen.first.last() == ExaminationDetailFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("Abdominal ultrasound", "11 February 2030", "Conclusion")))
        assertTrue(calls.toString(), calls.any { it.startsWith("/exam/EX-7101") })
    }

    /** Sorted by date, examinations of the same month in two years are listed under a header for each year's month. */
    @Test
    fun examinationsOfOneMonthInTwoYearsGetAHeaderEach() {
        keep("exam", """{"error":false,"data":[{"oid":"EX-7101","name":"Abdominal ultrasound","date":"2030-02-11T12:40:00","confidential":false,"isNew":true},
            {"oid":"EX-7102","name":"Chest X-ray","date":"2029-02-03T09:15:00","confidential":false,"isNew":false}],"pagination":{"page":1,"totalPages":1}}""")
        val (activity, _) = openExaminations()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Chest X-ray") }
        val screen = StartApp.shownScreen(activity)
        keep("exam", java.io.File("stubs/backend-data/exam/GET.json").readText())
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("February 2030", "Abdominal ultrasound", "February 2029", "Chest X-ray")))
    }

    /** The list's share (the row's dots, then "share") saves the examination's PDF (exam/EX-7101/file) in the app's files and offers it. */
    @Test
    fun anExaminationIsSharedFromTheAppsFiles() {
        // FileProvider keeps the folders of the first app that used it (an earlier test's) in a static cache.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        keep("exam/EX-7101/file", "%PDF-1.4 examination")
        val (activity, _) = openExaminations()
        ShownViews.tap(activity, ShownViews.listRow(activity, "Abdominal ultrasound").findViewById<View>(R.id.medicalRecordDotsButtonView))
        StartApp.settle(activity)
        val popup = shadowOf(activity.application).latestPopupWindow!!
        StartApp.backendCalls()
        popup.contentView.findViewById<View>(R.id.shareButtonTextView).performClick()
        StartApp.settle(activity) { shadowOf(activity.application).peekNextStartedActivity() != null }
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path == "/exam/EX-7101/file" })
        val share = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share?.action)
        val file = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString()
        assertTrue(file, file.startsWith("content://ru.avapeter.selfservice.provider/files/"))
    }

    @Test
    fun aTextOfTheExaminationOpensFullScreen() {
        keep("exam/EX-7101", """{"error":false,"data":{"oid":"EX-7101","title":"Abdominal ultrasound","creationDate":"2030-02-11T12:40:00",
            "completionDate":"2030-02-11T13:10:00","confidential":false,"doctorInfo":{"id":101},"properties":[{"title":"Doctor","text":"Anna Petrova"}],
            "views":[{"title":"Conclusion","viewType":"DEFAULT","results":[{"text":"Liver and gallbladder without pathology."}],
            "properties":[{"title":"Doctor's note","text":"Repeat in a month"}]}],"attachments":[]}}""")
        val (activity, card) = openExaminations()
        card.performClick()
        StartApp.settle(activity) { SignedIn.shownView<View>(activity, R.id.toggleFullScreenImageView) != null }
        ShownViews.tap(activity, R.id.toggleFullScreenImageView)
        val screen = StartApp.shownScreen(activity)
        assertEquals(screen.toString(), RecommendationFragment::class.java, SignedIn.shown(activity))
        assertTrue(screen.second.toString(), screen.second.contains("Repeat in a month"))
    }
}
