package ru.syrivel.lk.analyzes

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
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
import ru.syrivel.lk.analyzes.list.view.AnalyzesListFragment
import ru.syrivel.lk.analyzes.search.view.AnalyzesSearchFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, the lab results list's search button (summary tab, results section) opens the results search
 * (AnalyzesSearchFragment); the typed text is sent as the search (medical-test?search=) and the found results are listed.
 * A found result's dots (AnalysisDotsClickFunction) open its sharing popup. The list's sort sheet asks the results sorted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class AnalyzesSearchTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    /** Signed in, the summary tab's results section opens the results list. */
    private fun openList(): FragmentActivity {
        val activity = SignedIn.openTab(R.id.home_tab_summary_item)
        val results = activity.getString(R.string.summary_section_analyzes)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(results) }
        ShownViews.tap(activity, ShownViews.listRow(activity, results))
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is AnalyzesListFragment }
        return activity
    }

    /** The results list's search button opens the search. */
    private fun openSearch(): FragmentActivity {
        val activity = openList()
        ShownViews.tap(activity, R.id.menu_item_search)
        StartApp.settle(activity) { activity.findViewById<View>(R.id.searchEditText)?.isShown == true }
        return activity
    }

    @Test
    fun theSearchListsTheFoundResults() {
        val activity = openSearch()
        assertTrue(StartApp.shownFragments(activity).last() is AnalyzesSearchFragment)

        StartApp.backendCalls()
        activity.findViewById<EditText>(R.id.searchEditText).setText("glucose")
        // The search waits for a second without typing before it asks.
        val calls = ArrayList<RecordedRequest>()
        val searched = { calls.any { it.method == "GET" && it.path!!.startsWith("/medical-test?") && it.path!!.contains("search=glucose") } }
        StartApp.settle(activity) { calls += StartApp.backendCalls(); searched() && StartApp.shownScreen(activity).second.contains("Blood glucose") }
        val screen = StartApp.shownScreen(activity)
        assertTrue(calls.joinToString { it.path.toString() }, searched())
        assertTrue(screen.first.toString(), screen.first.last() == AnalyzesSearchFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.contains("Blood glucose"))
    }

    @Test
    fun aFoundResultsDotsOpenItsSharingPopup() {
        val activity = openSearch()
        activity.findViewById<EditText>(R.id.searchEditText).setText("glucose")
        // The found results replace the whole list (the search waits a second without typing before it asks).
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.let { it.contains("Blood glucose") && !it.contains("Complete blood count") } }

        ShownViews.tap(activity, ShownViews.listRow(activity, "Blood glucose").findViewById<View>(R.id.medicalRecordDotsButtonView))
        StartApp.settle(activity)
        val popup = shadowOf(activity.application).latestPopupWindow
        assertTrue(popup != null && popup.isShowing)
    }

    /** The results list's sort button opens the sort sheet; its "by status" row asks the results sorted by status. */
    @Test
    fun theSortAsksTheResultsByStatus() {
        val activity = openList()
        val list = StartApp.shownFragments(activity).last()
        StartApp.backendCalls()
        ShownViews.tap(activity, R.id.menu_item_sort)
        ShownViews.tapInDialog(activity, list, "BottomSheetListDialogFragment_TAG", activity.getString(R.string.analyzes_list_sort_status))
        val calls = ArrayList<RecordedRequest>()
        StartApp.settle(activity) { calls += StartApp.backendCalls(); calls.any { it.path!!.startsWith("/medical-test?") && it.path!!.contains("fieldName=STATUS") } }
        assertTrue(calls.joinToString { it.path.toString() }, calls.any { it.path!!.startsWith("/medical-test?") && it.path!!.contains("fieldName=STATUS") })
    }
}
