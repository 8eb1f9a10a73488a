/*
 * Drives a signed-in patient from the summary tab through the examinations list into its search
 * screen. A summary body is POSTed to the backend's results/summary before the tab opens, so the
 * summary lists the examinations section. The typed query has to do two things: show a matching
 * result and reach the backend as a GET on /exam with search=ultrasound. The result's dots then
 * have to raise a popup, and its card has to open the detail screen.
 */
package ru.syrivel.lk.examinations

import android.view.View
import android.widget.EditText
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
import ru.syrivel.lk.examinations.search.view.ExaminationsSearchFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The examinations list's search button opens the examinations search (ExaminationsSearchFragment); the typed text is sent as
 * the search (exam?search=), the found examinations are listed, a found one's dots open its sharing popup, and a tap on one
 * opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class ExaminationsSearchTest {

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
    fun theSearchFindsAnExaminationAndOpensIt() {
        // The stand-in answers results/summary with the body last POSTed to it: a summary with the examinations section.
        val summary = URL(System.getProperty("lk.api.endpoint") + "results/summary").openConnection() as HttpURLConnection
        summary.requestMethod = "POST"
        summary.doOutput = true
        summary.outputStream.use {
            it.write("""{"error":false,"data":{"summary":[{"type":"EXAM","hasNew":true,"lastDate":"2030-02-11T12:40:00"}]}}""".toByteArray())
        }
        // Reading responseCode completes the POST; a 200 shows the body was taken before the app
        // loads the summary.
        assertEquals(200, summary.responseCode)
        val activity = SignedIn.openTab(R.id.home_tab_summary_item)
        val examinations = activity.getString(R.string.summary_section_examinations)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(examinations) }
        ShownViews.tap(activity, ShownViews.listRow(activity, examinations))
        StartApp.settle(activity) { SignedIn.shown(activity) == ExaminationsListFragment::class.java }
        ShownViews.tap(activity, R.id.menu_item_search)
        assertEquals(ExaminationsSearchFragment::class.java, SignedIn.shown(activity))

        // The returned calls are dropped; this read sits just before typing, so the check below
        // judges the calls read after the query was set.
        StartApp.backendCalls()
        SignedIn.shownView<EditText>(activity, R.id.searchEditText)!!.setText("ultrasound")
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Abdominal ultrasound") }
        assertTrue(StartApp.shownScreen(activity).second.toString(), StartApp.shownScreen(activity).second.contains("Abdominal ultrasound"))
        // Any GET whose path starts with /exam? and carries search=ultrasound passes, whatever
        // other parameters it has; /exam?page=0&search=ultrasound would match as well.
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/exam?") && it.path!!.contains("search=ultrasound") })
        // The found examination's dots (ExaminationDotsClickFunction) open its sharing popup.
        ShownViews.tap(activity, ShownViews.listRow(activity, "Abdominal ultrasound").findViewById<View>(R.id.medicalRecordDotsButtonView))
        StartApp.settle(activity)
        // Robolectric's shadow application records the most recently shown PopupWindow; null means
        // no popup was shown.
        val popup = shadowOf(activity.application).latestPopupWindow
        assertTrue(popup != null && popup.isShowing)
        popup!!.dismiss()
        var card: View = ShownViews.textView(activity, "Abdominal ultrasound")
        // Climbs from the title text to its nearest clickable ancestor, the card; if none is
        // clickable, the cast fails once a parent is no longer a View.
        while (!card.isClickable) card = card.parent as View
        ShownViews.tap(activity, card)
        StartApp.settle(activity) { SignedIn.shown(activity) == ExaminationDetailFragment::class.java }
        assertEquals(ExaminationDetailFragment::class.java, SignedIn.shown(activity))
    }
}
