/*
 * Opens the payments list with only financeSectionEnabled switched on and expects its empty state.
 * The more tab is opened signed in, and the payments card is tapped. The screen text is then
 * checked until the payments_no_data string appears, and the shown fragment must be
 * PaymentsListFragment.
 */
package ru.syrivel.lk.payments

import android.view.View
import androidx.fragment.app.FragmentActivity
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
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.payments.list.view.PaymentsListFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * With the finance section on but none of its parts (bills, last operations, deposits), the patient has no payments data:
 * the payments list shows its empty state (PaymentsZeroDataView's ZeroDataItem) in place of the cells.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class PaymentsEmptyListTest {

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
    fun aPatientWithNoPaymentsDataSeesTheEmptyState() {
        // Only the section flag is set; with no bills, operations or deposits flags, the list has
        // no cells to show.
        switchOnFeatures("financeSectionEnabled")
        val activity: FragmentActivity = SignedIn.openTab(R.id.home_tab_more_item)
        SignedIn.tap(activity, R.id.paymentsBannerCardView)
        // The empty-state text comes from resources, so the check follows the string in whatever
        // language the resources give.
        val empty = activity.getString(R.string.payments_no_data)
        // Waits for the empty-state text to appear, not just for the fragment, because the list
        // may be shown before its data has loaded.
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(empty) }
        assertTrue(SignedIn.shown(activity) == PaymentsListFragment::class.java)
        // The screen dump is used as the assertion message so a failure shows what was on screen.
        assertTrue(StartApp.shownScreen(activity).toString(), StartApp.shownScreen(activity).second.contains(empty))
    }
}
