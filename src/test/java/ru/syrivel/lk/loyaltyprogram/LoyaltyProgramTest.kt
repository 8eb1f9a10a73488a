package ru.syrivel.lk.loyaltyprogram

import android.view.View
import java.io.File
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertNull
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
import ru.syrivel.lk.standInAnswers
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.loyaltyprogram.view.LoyaltyProgramFragment
import ru.syrivel.lk.loyaltyprogram.view.LoyaltyProgramListInfoBottomSheetDialogFragment
import ru.syrivel.lk.tests.SignedIn
import ru.syrivel.lk.settings.view.SettingsFragment
import unnamed.ItemsAdapter
import unnamed.LoyaltyProgramCell
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in with the loyalty points feature on, settings (the more tab's profile card) show the EHR's loyalty status
 * (billing/loyalty-programs) in a cell; a tap on it opens the loyalty program (LoyaltyProgramFragment) on the more tab, which
 * loads and lists the last operations (billing/loyalty-programs/last-operations); the operations header's help button opens
 * the list's info sheet (LoyaltyProgramListInfoBottomSheetDialogFragment), which its button closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class LoyaltyProgramTest {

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
    fun settingsLoyaltyCellOpensTheLoyaltyProgram() {
        switchOnFeatures("manzanaPointsView")
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        StartApp.settle(activity) { activity.findViewById<View>(R.id.profileBannerCardView)?.isShown == true }
        activity.findViewById<View>(R.id.profileBannerCardView).performClick()
        // With the feature on, settings show the EHR's loyalty status (billing/loyalty-programs) in a cell under the header.
        val cells = { (StartApp.shownFragments(activity).last() as? SettingsFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        val loyaltyCell = { (cells()?.adapter as? ItemsAdapter)?.items?.indexOfFirst { it is LoyaltyProgramCell } ?: -1 }
        StartApp.settle(activity) { loyaltyCell() >= 0 }

        StartApp.backendCalls()
        cells()!!.findViewHolderForAdapterPosition(loyaltyCell())!!.itemView.performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Therapist consultation") }
        val screen = StartApp.shownScreen(activity)
        assertTrue(screen.first.toString(), screen.first.last() == LoyaltyProgramFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.contains("Therapist consultation"))
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/billing/loyalty-programs/last-operations?ehrId=5001") })

        // The operations header's help button explains the list in a bottom sheet, which its button closes.
        val program = StartApp.shownFragments(activity).last()
        SignedIn.tap(activity, R.id.loyaltyProgramOperationsHelpButton)
        val info = program.childFragmentManager.findFragmentByTag("LoyaltyProgramListInfoBottomSheetDialogFragment_TAG")
        assertTrue(program.childFragmentManager.fragments.toString(), info is LoyaltyProgramListInfoBottomSheetDialogFragment && info.isResumed)
        (info as LoyaltyProgramListInfoBottomSheetDialogFragment).requireView().findViewById<View>(R.id.loyaltyProgramListInfoButton).performClick()
        StartApp.settle(activity) { !info.isAdded }
        assertTrue(!info.isAdded)
    }

    /** An operation that the backend sends without a date leaves the other operations listed. */
    @Test
    fun anOperationWithoutADateLeavesTheOthersListed() {
        switchOnFeatures("manzanaPointsView")
        val operations = File("stubs/backend-data/billing/loyalty-programs/last-operations/GET.json").readText()
        val undated = """{"typeOperation": "PAYMENT", "serviceName": "Dentist consultation", "serviceAmount": 3000, "chargedBonus": 0, "writeOffBonus": 150, "invoiceId": 8003},"""
        standInAnswers("billing/loyalty-programs/last-operations", operations.replace("\"data\": [", "\"data\": [$undated"))
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        ShownViews.tap(activity, R.id.profileBannerCardView)
        ShownViews.tap(activity, activity.getString(R.string.loyalty_program_banner))
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Therapist consultation") }
        val screen = StartApp.shownScreen(activity)
        standInAnswers("billing/loyalty-programs/last-operations", operations)
        assertTrue(screen.toString(), screen.first.last() == LoyaltyProgramFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.contains("Therapist consultation"))
    }

    /** A next page of operations that fails to load shows the next-page error row; its retry button loads the page. */
    @Test
    fun failedNextPageShowsTheRetryRow() {
        switchOnFeatures("manzanaPointsView")
        val operations = File("stubs/backend-data/billing/loyalty-programs/last-operations/GET.json").readText()
        standInAnswers("billing/loyalty-programs/last-operations", operations.replace("\"hasNext\": false", "\"hasNext\": true"))
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        ShownViews.tap(activity, R.id.profileBannerCardView)
        ShownViews.tap(activity, activity.getString(R.string.loyalty_program_banner))
        // Once the first page shows, the user scrolls to the list's end, where its "show more" row is.
        val list = { ShownViews.findList(StartApp.shownFragments(activity).last().requireView())!! }
        val toEnd = { list().scrollToPosition(list().adapter!!.itemCount - 1) }
        StartApp.settle(activity) { toEnd(); ShownViews.find(activity.window.decorView, activity.getString(R.string.show_more)) != null }
        standInAnswers("billing/loyalty-programs/last-operations", "not a page")
        ShownViews.tap(activity, activity.getString(R.string.show_more))
        StartApp.settle(activity) { toEnd(); ShownViews.shownView(activity.window.decorView, R.id.retryButton) != null }
        standInAnswers("billing/loyalty-programs/last-operations", operations)
        ShownViews.tap(activity, R.id.retryButton)
        StartApp.settle(activity) { ShownViews.shownView(activity.window.decorView, R.id.retryButton) == null }
        assertNull(ShownViews.shownView(activity.window.decorView, R.id.retryButton))
    }
}
