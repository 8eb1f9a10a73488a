package ru.syrivel.lk.analyzes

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
 * Signed in, the summary tab's lab results section opens the results list (AnalyzesListFragment), which loads the signed-in
 * EHR's results (medical-test?ehrId=5001) and shows their names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class AnalyzesListTest {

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
    fun summaryTabOpensTheResultsList() {
        val activity = SignedIn.openTab(R.id.home_tab_summary_item)
        val results = activity.getString(R.string.summary_section_analyzes)
        // The section title comes from resources; the second part of shownScreen holds the shown
        // texts, and the first part holds the fragment class names that the assertions below
        // compare.
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(results) }

        // The result is dropped here, so the check at the end only looks at the requests that
        // follow the tap.
        StartApp.backendCalls()
        ShownViews.listRow(activity, results).performClick()
        // "Blood glucose" is waited for as the sign that the list has loaded its results.
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Blood glucose") }
        val screen = StartApp.shownScreen(activity)
        // The message argument prints the whole fragment stack if the top fragment is not
        // AnalyzesListFragment.
        assertTrue(screen.first.toString(), screen.first.last() == AnalyzesListFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("Complete blood count", "Blood glucose")))
        // startsWith leaves room for more query parameters after ehrId=5001.
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/medical-test?ehrId=5001") })
    }
}
