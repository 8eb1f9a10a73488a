/*
 * Opens the referrals list from the summary tab's referrals section with the referrals flag on,
 * then clicks the row of one referral to open ReferralDetailFragment. The test waits for the
 * detail's type caption before checking the title, the doctor and the GET for
 * referral/extended/ANALYSIS/6001. It then scrolls the detail list to its last cell to see the
 * referral's purpose, and to the status card to tap its info icon. Last, it checks that the info
 * sheet opens in the detail's child manager and shows the explanation text once.
 */
package ru.syrivel.lk.referrals

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.referrals.common.view.record.ReferralRecordView
import ru.syrivel.lk.common.banner.ReferralInstructionHowToCloseBottomSheetDialogFragment
import ru.syrivel.lk.referrals.details.view.ReferralDetailFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.ItemsAdapter
import unnamed.ReferralDetailChangeStatusCardCell
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, the summary tab's referrals section opens the referrals list; a tap on the referral 6001 opens the referral
 * detail (ReferralDetailFragment), which loads it (referral/extended/ANALYSIS/6001) and shows its title and doctor; its status
 * card's info icon opens the sheet on closing a referral (ReferralInstructionHowToCloseBottomSheetDialogFragment).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class ReferralDetailTest {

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
    fun aReferralOpensItsDetail() {
        switchOnFeatures("referralsBlockEnabled")
        val activity = SignedIn.openTab(R.id.home_tab_summary_item)
        val referrals = activity.getString(R.string.summary_section_referral)
        // The summary's sections load after the tab opens, so the wait is for the referrals
        // section title before its row is clicked.
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(referrals) }
        ShownViews.listRow(activity, referrals).performClick()
        // "Lipid profile" showing means the referrals list has loaded the referral's row.
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Lipid profile") }

        // The referral's row (its record view) under the doctor's card takes the tap.
        var row: View = ShownViews.textView(activity, "Lipid profile")
        // The climb stops at the first ReferralRecordView above the title. If none is found, the
        // cast fails once it passes the top of the view hierarchy.
        while (row !is ReferralRecordView) row = row.parent as View
        // The result is dropped, so the request check below concerns the calls made after the row
        // is clicked.
        StartApp.backendCalls()
        row.performClick()
        val caption = activity.getString(R.string.referrals_details_type_caption)
        // The type caption appears once the detail has loaded, which is later than the fragment
        // being pushed.
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(caption) }
        val screen = StartApp.shownScreen(activity)
        assertTrue(screen.first.toString(), screen.first.last() == ReferralDetailFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("Lipid profile", "Boris Ivanov")))
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/referral/extended/ANALYSIS/6001") })

        // The description card, the list's last cell below the fold, shows the referral's purpose.
        val list = SignedIn.shownView<RecyclerView>(activity, R.id.recyclerView)!!
        // The description card is the final cell, so the list scrolls to the item count minus one.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Cholesterol check") }
        assertTrue(StartApp.shownScreen(activity).second.toString(), StartApp.shownScreen(activity).second.contains("Cholesterol check"))
        // The status card's info icon explains how a referral is closed (ReferralInstructionHowToCloseBottomSheetDialogFragment).
        val detail = StartApp.shownFragments(activity).last()
        val cells = ShownViews.findList(detail.requireView())!!
        // The status card's index is taken from the adapter's items. indexOfFirst gives -1 when no
        // such cell exists, and then the tap below finds nothing.
        cells.scrollToPosition((cells.adapter as ItemsAdapter).items.indexOfFirst { it is ReferralDetailChangeStatusCardCell })
        ShownViews.tap(activity, R.id.referralChangeStatusInfo)
        // The sheet is looked up by tag in the detail fragment's child manager, which is why the
        // detail was captured before the tap.
        val sheet = detail.childFragmentManager.findFragmentByTag("ReferralInstructionHowToCloseBottomSheetDialogFragment_TAG")
        assertTrue(detail.childFragmentManager.fragments.toString(), sheet is ReferralInstructionHowToCloseBottomSheetDialogFragment && sheet.isResumed)
        val texts = ArrayList<String>()
        // The explanation text is searched for only inside the sheet's own view, and exactly one
        // match must be found; a null result leaves the list empty and fails the check.
        ShownViews.find(sheet!!.requireView(), activity.getString(R.string.referrals_change_status_info))?.let { texts += it.text.toString() }
        assertTrue(texts.size == 1)
    }
}
