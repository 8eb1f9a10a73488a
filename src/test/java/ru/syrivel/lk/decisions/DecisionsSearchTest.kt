/*
 * Walks from the summary tab to the decisions list, opens its search screen from the toolbar's
 * search item, types a query, and checks both the request that carries it and the result on
 * screen. The backend is started once for the class in the companion object. Each wait goes
 * through StartApp.settle with a condition, which keeps the steps in order: list shown, search
 * field shown, request seen, result text shown. The last asserts confirm that the search fragment,
 * not the list behind it, is on top.
 */
package ru.syrivel.lk.decisions

import android.view.View
import android.widget.EditText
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
import ru.syrivel.lk.decisions.list.view.DecisionsListFragment
import ru.syrivel.lk.decisions.search.view.DecisionsSearchFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, the decisions list's search button (summary tab, decisions section) opens the decisions search
 * (DecisionsSearchFragment); the typed text is sent as the search (decision?search=) and the found decisions are listed
 * with their doctors.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class DecisionsSearchTest {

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
    fun theSearchListsTheFoundDecisions() {
        val activity = SignedIn.openTab(R.id.home_tab_summary_item)
        val decisions = activity.getString(R.string.summary_section_decisions)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(decisions) }
        ShownViews.tap(activity, ShownViews.listRow(activity, decisions))
        // The tap on the search item below needs DecisionsListFragment on top, because its toolbar
        // supplies menu_item_search.
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is DecisionsListFragment }
        ShownViews.tap(activity, R.id.menu_item_search)
        // The safe call with == true treats a field that is not there yet (null) as not ready, so
        // settle keeps waiting instead of throwing.
        StartApp.settle(activity) { activity.findViewById<View>(R.id.searchEditText)?.isShown == true }
        assertTrue(StartApp.shownFragments(activity).last() is DecisionsSearchFragment)

        // The result is dropped so that only requests sent after the text is typed are looked at
        // below.
        StartApp.backendCalls()
        activity.findViewById<EditText>(R.id.searchEditText).setText("Ivanov")
        // The flag latches: once any round of settle has seen the matching request, later rounds
        // only wait for the result text to appear.
        var searched = false
        StartApp.settle(activity) {
            // A request must have both the /decision? prefix and search=Ivanov in its path; for
            // example, "/decision?ehrId=5001&search=Ivanov" passes, and a plain list reload
            // without the search term does not.
            searched = searched || StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/decision?") && it.path!!.contains("search=Ivanov") }
            searched && StartApp.shownScreen(activity).second.contains("Boris Ivanov")
        }
        val screen = StartApp.shownScreen(activity)
        // The top fragment's name shows that the results appear in DecisionsSearchFragment itself,
        // not in the decisions list behind it.
        assertTrue(screen.first.toString(), screen.first.last() == DecisionsSearchFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.contains("Boris Ivanov"))
        assertTrue(searched)
    }
}
