package ru.syrivel.lk.decisions

import android.view.View
import androidx.fragment.app.FragmentActivity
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
 * decision detail (DecisionDetailFragment), which loads it (decision/DEC-4001) and shows its properties. A property's text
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

    /** Signed in, the summary tab's decisions section opens the decisions list, which shows Boris Ivanov's decision. */
    private fun openDecisions(): FragmentActivity {
        val activity = SignedIn.openTab(R.id.home_tab_summary_item)
        val decisions = activity.getString(R.string.summary_section_decisions)
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is SummaryFragment && StartApp.shownScreen(activity).second.contains(decisions)
        }

        ShownViews.listRow(activity, decisions).performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Boris Ivanov") }
        return activity
    }

    /** A tap on the doctor's name lands on the nearest view that takes taps (the row's card). */
    private fun decisionCard(activity: FragmentActivity): View {
        var card: View = ShownViews.textView(activity, "Boris Ivanov")
        while (!card.isClickable) card = card.parent as View
        return card
    }

    @Test
    fun aDecisionOpensItsDetail() {
        val activity = openDecisions()
        val card = decisionCard(activity)
        StartApp.backendCalls()
        card.performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Clinic 11") }
        val screen = StartApp.shownScreen(activity)
        assertTrue(screen.first.toString(), screen.first.last() == DecisionDetailFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.contains("Clinic 11"))
        // The doctor's row comes further down the list.
        val cells = ShownViews.findList(StartApp.shownFragments(activity).last().requireView())!!
        cells.scrollToPosition(cells.adapter!!.itemCount - 1)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Boris Ivanov") }
        assertTrue(StartApp.shownScreen(activity).second.toString(), StartApp.shownScreen(activity).second.contains("Boris Ivanov"))
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path == "/decision/DEC-4001" })
    }

    @Test
    fun aTextOfTheDecisionOpensFullScreen() {
        val activity = openDecisions()
        decisionCard(activity).performClick()
        // The decision's Clinic property is a text cell with a full-screen button.
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Clinic 11") }
        ShownViews.tap(activity, ShownViews.listRow(activity, "Clinic 11").findViewById<View>(R.id.toggleFullScreenImageView))
        StartApp.settle(activity)
        val screen = StartApp.shownScreen(activity)
        assertEquals(screen.toString(), RecommendationFragment::class.java, SignedIn.shown(activity))
        assertTrue(screen.second.toString(), screen.second.contains("Clinic 11"))
    }

    @Test
    fun aDecisionWithABlankReferralBlockOpensItsDetail() {
        // The decision's views hold a referral block whose three texts are blank.
        StartApp.resend("decision/DEC-4001") { it.replace("\"views\": [],", """"views": [{"title": "Referral", "results": [{"type": "REFERRAL_INFO",
            "referralInfo": {"preparation": " ", "processInfo": " ", "purpose": " "}}]}],""") }
        try {
            val activity = openDecisions()
            decisionCard(activity).performClick()
            StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Clinic 11") }
            val screen = StartApp.shownScreen(activity)
            assertEquals(screen.toString(), DecisionDetailFragment::class.java, SignedIn.shown(activity))
            assertTrue(screen.second.toString(), screen.second.contains("Clinic 11"))
        } finally {
            StartApp.resend("decision/DEC-4001") { it }
        }
    }
}
