package ru.syrivel.lk.analyzes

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
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.analyzes.list.view.AnalyzesListFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, a tap on a completed result in the lab results list (summary tab) opens the result's detail (AnalysisDetailFragment),
 * which loads it (medical-test/MT-9001) and unfolds its properties under the date row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class AnalysisDetailTest {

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
    fun aResultOpensItsDetail() {
        val activity = SignedIn.openTab(R.id.home_tab_summary_item)
        val results = activity.getString(R.string.summary_section_analyzes)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(results) }
        ShownViews.listRow(activity, results).performClick()
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is AnalyzesListFragment && StartApp.shownScreen(activity).second.contains("Complete blood count")
        }

        // A tap on the result's name lands on the nearest view that takes taps (the row's card).
        var card: View = ShownViews.textView(activity, "Complete blood count")
        while (!card.isClickable) card = card.parent as View
        StartApp.backendCalls()
        card.performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(activity.getString(R.string.analysis_detail_creation_date)) }
        // The result's properties fold under its date row; its arrow unfolds them.
        activity.findViewById<View>(R.id.collapsingArrowImageView).performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Clinic 12 laboratory") }
        val screen = StartApp.shownScreen(activity)
        assertTrue(screen.first.toString(), screen.first.last() == "ru.syrivel.lk.analyzes.detail.view.AnalysisDetailFragment")
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("Clinic 12 laboratory", "Venous blood")))
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path == "/medical-test/MT-9001" })
    }
}
