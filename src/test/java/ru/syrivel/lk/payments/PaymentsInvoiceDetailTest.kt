/*
 * Signs in with the bills flags on, opens the payments list from the more tab and taps the pay
 * button on invoice 8001's card. The test then checks the invoice detail screen: the shown
 * fragment type, its texts (date, patient, service and total) and a GET request to
 * billing/invoices/8001. Each wait requires both the right fragment on top and text that only
 * appears once data has arrived, because the fragment can be shown before its load finishes.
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
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.payments.detail.view.PaymentsInvoiceDetailFragment
import ru.syrivel.lk.payments.list.view.PaymentsListFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in with the bills section on, the payments list's invoice card (invoice 8001) has a pay button: it opens the
 * invoice detail (PaymentsInvoiceDetailFragment), which loads billing/invoices/8001 and shows its date, patient, service and
 * total (paying from there: PaymentsPayInvoiceTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class PaymentsInvoiceDetailTest {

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
    fun anInvoiceOpensItsDetail() {
        // billsToPayEnabled is what puts the invoice card on the list; the section flag alone
        // would leave it out.
        switchOnFeatures("financeSectionEnabled", "billsToPayEnabled")
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        // The safe call makes a missing view count as not shown, so the wait does not throw before
        // the card has been inflated.
        StartApp.settle(activity) { activity.findViewById<View>(R.id.paymentsBannerCardView)?.isShown == true }
        activity.findViewById<View>(R.id.paymentsBannerCardView).performClick()
        // Both parts are needed: the list fragment alone can be on top before the invoice card has
        // been filled in.
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is PaymentsListFragment && texts(activity).contains("Счёт № 8001 от 04.03.2030")
        }
        // The list returned here is ignored; this call comes just before the tap whose GET request
        // is checked below.
        StartApp.backendCalls()

        // The invoice card's pay button opens the invoice's detail.
        ShownViews.listRow(activity, "Счёт № 8001 от 04.03.2030").findViewById<View>(R.id.payButton).performClick()
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is PaymentsInvoiceDetailFragment && texts(activity).contains("Maria Sidorova")
        }
        val detail = texts(activity)
        // Prints the screen texts so that the test log shows them even when the assertions pass.
        println(detail)
        assertTrue(detail.toString(), StartApp.shownFragments(activity).last() is PaymentsInvoiceDetailFragment)
        assertTrue(detail.toString(), detail.containsAll(listOf("4 March 2030", "Maria Sidorova", "Cardiologist consultation", "3 200 ₽")))
        // Only a GET whose path starts with the invoice's path counts, so a query string after the
        // id still matches.
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/billing/invoices/8001") })
    }

    /**
     * The second element of shownScreen is the collection of texts on screen, which every check in
     * this class searches.
     */
    private fun texts(activity: FragmentActivity) = StartApp.shownScreen(activity).second
}
