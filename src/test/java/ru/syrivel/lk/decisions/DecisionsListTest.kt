/*
 * Drives the signed-in app under Robolectric from the summary tab into the decisions list, then
 * checks what the list shows and which request it sent to the local backend. The companion starts
 * that backend once before the class's tests and stops it after all of them, while the
 * EndActivities rule wraps each test. The test waits for the summary before tapping and drops the
 * recorded calls just before the tap, so the final check sees only the requests the tap caused. It
 * then compares the top fragment's class name and the texts on screen with the expected ones.
 */
package ru.syrivel.lk.decisions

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
import ru.syrivel.lk.summary.common.view.SummaryFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, the summary tab (SummaryFragment) shows its sections from results/summary; a tap on the decisions section opens
 * the decisions list (DecisionsListFragment), which loads the signed-in EHR's decisions (decision?ehrId=5001) and shows their doctors.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class DecisionsListTest {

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
    fun summaryTabOpensTheDecisionsList() {
        val activity = SignedIn.openTab(R.id.home_tab_summary_item)
        val decisions = activity.getString(R.string.summary_section_decisions)
        // Both conditions are needed: the section title alone could be on screen before
        // SummaryFragment is the top fragment, and listRow below needs that row to be shown.
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is SummaryFragment && StartApp.shownScreen(activity).second.contains(decisions)
        }

        // The returned list is ignored; the call marks a starting point, so the check at the end
        // looks at requests made after the tap.
        StartApp.backendCalls()
        ShownViews.listRow(activity, decisions).performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Boris Ivanov") }
        val screen = StartApp.shownScreen(activity)
        // shownScreen gives a pair: first the shown fragment class names, with the top one last,
        // and second the visible texts. The messages print them if an assert fails.
        assertTrue(screen.first.toString(), screen.first.last() == DecisionsListFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("Boris Ivanov", "Anna Petrova")))
        // The path includes the query string, so the prefix check passes whatever parameters
        // follow ehrId=5001.
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/decision?ehrId=5001") })
    }
}
