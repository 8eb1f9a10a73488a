package ru.syrivel.lk.decisions

import android.view.View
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
import ru.syrivel.lk.decisions.details.view.DecisionDetailFragment
import ru.syrivel.lk.recommendation.view.RecommendationFragment
import ru.syrivel.lk.summary.common.view.SummaryFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, the summary tab's decisions section opens the decisions list; a tap on Boris Ivanov's decision (DEC-4001) opens the
 * decision detail (DecisionDetailFragment), which loads it (decision/DEC-4001) and shows its properties. A text of the decision
 * opens full screen (RecommendationFragment) from its cell's full-screen button (SubheaderCellHandler).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class DecisionDetailTest {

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
    fun aDecisionOpensItsDetail() {
        val activity = SignedIn.openTab(R.id.home_tab_summary_item)
        val decisions = activity.getString(R.string.summary_section_decisions)
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is SummaryFragment && StartApp.shownScreen(activity).second.contains(decisions)
        }

        ShownViews.listRow(activity, decisions).performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Boris Ivanov") }

        // A tap on the doctor's name lands on the nearest view that takes taps (the row's card).
        var card: View = ShownViews.textView(activity, "Boris Ivanov")
        while (!card.isClickable) card = card.parent as View
        StartApp.backendCalls()
        card.performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Clinic 11") }
        val screen = StartApp.shownScreen(activity)
        assertTrue(screen.first.toString(), screen.first.last() == DecisionDetailFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("Boris Ivanov", "Clinic 11")))
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path == "/decision/DEC-4001" })
    }

    @Test
    fun aTextOfTheDecisionOpensFullScreen() {
        val post = URL(System.getProperty("lk.api.endpoint") + "decision/DEC-4001").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use {
            it.write("""{"error":false,"data":{"oid":"DEC-4001","title":"Cardiologist's conclusion","creationDate":"2030-02-20T11:30:00",
                "doctorInfo":{"id":102},"properties":[{"title":"Врач","text":"Boris Ivanov"},{"title":"Clinic","text":"Clinic 11"}],
                "views":[{"title":"Conclusion","viewType":"DEFAULT","results":[],"properties":[{"title":"Doctor's note","text":"Repeat in a month"}]}],
                "confidential":false}}""".toByteArray())
        }
        assertEquals(200, post.responseCode)
        val activity = SignedIn.openTab(R.id.home_tab_summary_item)
        val decisions = activity.getString(R.string.summary_section_decisions)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(decisions) }
        ShownViews.listRow(activity, decisions).performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Boris Ivanov") }
        var card: View = ShownViews.textView(activity, "Boris Ivanov")
        while (!card.isClickable) card = card.parent as View
        card.performClick()
        StartApp.settle(activity) { SignedIn.shownView<View>(activity, R.id.toggleFullScreenImageView) != null }
        SignedIn.tap(activity, R.id.toggleFullScreenImageView)
        val screen = StartApp.shownScreen(activity)
        assertEquals(screen.toString(), RecommendationFragment::class.java, SignedIn.shown(activity))
        assertTrue(screen.second.toString(), screen.second.contains("Repeat in a month"))
    }
}
