package ru.syrivel.lk.referrals

import android.view.View
import androidx.appcompat.widget.Toolbar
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
import ru.syrivel.lk.common.referralsinfo.ReferralsInfoBottomSheetDialogFragment
import ru.syrivel.lk.referrals.list.view.ReferralsListFragment
import ru.syrivel.lk.summary.common.view.SummaryFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in with the referrals block on, the summary tab shows a referrals section; a tap on it opens the referrals list
 * (ReferralsListFragment), which loads the signed-in EHR's referral groups (referrals/groups?ehrId=5001) and shows them, with
 * the referrals info sheet (ReferralsInfoBottomSheetDialogFragment) over them at the first open; its button closes it, the
 * toolbar's info item opens it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class ReferralsListTest {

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
    fun summaryTabOpensTheReferralsList() {
        switchOnFeatures("referralsBlockEnabled")
        val activity = SignedIn.openTab(R.id.home_tab_summary_item)
        val referrals = activity.getString(R.string.summary_section_referral)
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is SummaryFragment && StartApp.shownScreen(activity).second.contains(referrals)
        }

        StartApp.backendCalls()
        ShownViews.listRow(activity, referrals).performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Lipid profile") }
        val screen = StartApp.shownScreen(activity)
        // The first open also shows the referrals info sheet over the list.
        assertTrue(screen.first.toString(), screen.first.contains(ReferralsListFragment::class.java.name))
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("Boris Ivanov", "Lipid profile")))
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/referrals/groups?ehrId=5001") })

        // The info sheet's button closes it; the toolbar's info item opens it again.
        val list = StartApp.shownFragments(activity).first { it is ReferralsListFragment }
        val sheet = { list.childFragmentManager.findFragmentByTag("ReferralsInfoBottomSheetDialogFragment_TAG") }
        assertTrue(list.childFragmentManager.fragments.toString(), sheet() is ReferralsInfoBottomSheetDialogFragment)
        sheet()!!.requireView().findViewById<View>(R.id.referralInfoButton).performClick()
        StartApp.settle(activity) { sheet() == null }
        assertTrue(sheet() == null)
        list.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_item_info, 0)
        StartApp.settle(activity) { sheet()?.isResumed == true }
        assertTrue(sheet() is ReferralsInfoBottomSheetDialogFragment)
    }
}
