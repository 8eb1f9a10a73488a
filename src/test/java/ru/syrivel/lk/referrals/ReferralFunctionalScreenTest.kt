/*
 * Drives the app from the signed-in summary tab to referral 6003's functional screen and checks
 * what that screen shows. Each tap waits on settle with a condition on the shown screen, because
 * every screen is loaded after the tap that leads to it.
 */
package ru.syrivel.lk.referrals

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import ru.syrivel.lk.referrals.common.view.record.ReferralRecordView
import ru.syrivel.lk.referrals.functional.view.ReferralFunctionalScreenFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The appointment referral 6003 (referral/extended/APPOINTMENT/6003: a call-the-clinic button and a text flagged for the functional
 * screen) shows the booking action in its detail; the action opens the functional screen with the referral's text and button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class ReferralFunctionalScreenTest {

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
    fun theReferralsActionOpensTheFunctionalScreen() {
        // The flag is set before the tab is opened, as the referrals section is looked for right
        // after.
        switchOnFeatures("referralsBlockEnabled")
        val activity = SignedIn.openTab(R.id.home_tab_summary_item)
        val referrals = activity.getString(R.string.summary_section_referral)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(referrals) }
        ShownViews.listRow(activity, referrals).performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Allergist consultation") }
        var row: View = ShownViews.textView(activity, "Allergist consultation")
        // Climbs from the title's text view through its parents to the enclosing
        // ReferralRecordView, so the click goes to the row and not to the text.
        while (row !is ReferralRecordView) row = row.parent as View
        row.performClick()
        // Reads as (itemCount ?: 0) > 1. With no list or no adapter yet the count is 0, so the
        // wait goes on until the detail holds more than one item.
        StartApp.settle(activity) { SignedIn.shownView<RecyclerView>(activity, R.id.recyclerView)?.adapter?.itemCount ?: 0 > 1 }
        val list = SignedIn.shownView<RecyclerView>(activity, R.id.recyclerView)!!
        // The booking action sits at the end of the detail, so the list is scrolled to its last
        // position to lay out that row before it is looked for.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        val action = activity.getString(R.string.referrals_functional_button_booking)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(action) }
        ShownViews.listRow(activity, action).performClick()
        StartApp.settle(activity) { SignedIn.shown(activity) == ReferralFunctionalScreenFragment::class.java }
        assertEquals(StartApp.shownScreen(activity).toString(), ReferralFunctionalScreenFragment::class.java, SignedIn.shown(activity))
        val shown = StartApp.shownScreen(activity).second
        // These three texts are the referral's own data, not resource strings, so they show the
        // screen was filled from this referral.
        assertTrue(shown.toString(), shown.containsAll(listOf("Before the visit", "Stop antihistamines three days before the visit.", "Call the clinic")))
    }
}
