package ru.syrivel.lk.payments

import android.view.View
import androidx.fragment.app.FragmentActivity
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
import ru.syrivel.lk.payments.deposit.details.view.DepositDetailsFragment
import ru.syrivel.lk.payments.deposit.list.view.DepositListFragment
import ru.syrivel.lk.payments.list.view.PaymentsListFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in with the finance section on (bills, last operations, deposits), the more tab's payments card opens the payments
 * list (PaymentsListFragment): it shows the invoice, the unbilled service, the last operation and the deposit from the billing answers.
 * The deposit card opens its details (DepositDetailsFragment); back on the list, "all deposits" opens the deposit list
 * (DepositListFragment), which loads billing/deposits again and lists the deposit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class PaymentsListTest {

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
    fun thePaymentsListShowsTheBillingSectionsAndOpensTheDeposits() {
        switchOnFeatures("financeSectionEnabled", "billsToPayEnabled", "transactionalListEnabled", "depositsEnabled")
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        StartApp.settle(activity) { activity.findViewById<View>(R.id.paymentsBannerCardView)?.isShown == true }
        StartApp.backendCalls()
        activity.findViewById<View>(R.id.paymentsBannerCardView).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is PaymentsListFragment && texts(activity).contains("15 000 ₽") }
        val list = activity.findViewById<RecyclerView>(R.id.paymentsRecyclerView)
        val shown = LinkedHashSet<String>()
        for (i in 0 until 8) {
            shown += texts(activity)
            list.scrollBy(0, list.height / 2)
            StartApp.settle(activity)
        }
        // The deposit (billing/deposits), the invoice with its date (billing/invoices), the unbilled service (billing/services)
        // and the last operation (billing/lastOperations) of the signed-in EHR.
        assertTrue(shown.toString(), shown.containsAll(listOf("Личный депозит", "15 000 ₽", "Счёт № 8001 от 04.03.2030",
            "Cardiologist consultation", "Complete blood count", "Abdominal ultrasound")))
        val calls = StartApp.backendCalls().map { it.path!! }
        for (path in listOf("/billing/invoices?ehrId=5001", "/billing/services?ehrId=5001", "/billing/lastOperations?ehrId=5001",
                "/billing/deposits?ehrId=5001")) {
            assertTrue("$path in $calls", calls.any { it.startsWith(path) })
        }

        // "All deposits" opens the deposit list, which loads the deposits again; its row opens the deposit's details.
        list.scrollToPosition(0)
        StartApp.settle(activity) { activity.findViewById<View>(R.id.openAllDeposits)?.isShown == true }
        activity.findViewById<View>(R.id.openAllDeposits).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is DepositListFragment && texts(activity).contains("15 000 ₽") }
        val deposits = texts(activity)
        assertTrue(deposits.toString(), StartApp.shownFragments(activity).last() is DepositListFragment)
        assertTrue(deposits.toString(), deposits.containsAll(listOf("Личный депозит", "15 000 ₽")))
        assertTrue(StartApp.backendCalls().any { it.path!!.startsWith("/billing/deposits?ehrId=5001") })

        ShownViews.listRow(activity, "15 000 ₽").let { row -> row.findViewById<View>(R.id.depositItemCard) ?: row }.performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is DepositDetailsFragment }
        val details = texts(activity)
        assertTrue(details.toString(), StartApp.shownFragments(activity).last() is DepositDetailsFragment)
        assertTrue(details.toString(), details.containsAll(listOf("D-2030-17", "Vera Sidorova", "20 000 ₽", "5 000 ₽")))
    }

    /** With the loyalty programme on too, the list shows its sections and the loyalty banner from the start, profile not opened first. */
    @Test
    fun withTheLoyaltyProgrammeOnTheListShowsItsSectionsAndTheLoyaltyBanner() {
        switchOnFeatures("financeSectionEnabled", "billsToPayEnabled", "transactionalListEnabled", "depositsEnabled", "manzanaPointsView")
        val activity: FragmentActivity = SignedIn.signIn().get()
        ShownViews.tap(activity, R.id.home_tab_more_item)
        ShownViews.tap(activity, "Платежи")
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is PaymentsListFragment && texts(activity).contains("15 000 ₽") }
        val list = activity.findViewById<RecyclerView>(R.id.paymentsRecyclerView)
        val shown = LinkedHashSet(texts(activity))
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        StartApp.settle(activity)
        shown += texts(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("Счёт № 8001 от 04.03.2030", "Счёт № 8002", "Программа лояльности")))
    }

    private fun texts(activity: FragmentActivity) = StartApp.shownScreen(activity).second
}
