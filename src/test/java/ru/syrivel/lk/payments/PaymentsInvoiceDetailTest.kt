package ru.syrivel.lk.payments

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.initWorkManager
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.main.view.MainActivity
import ru.syrivel.lk.payments.detail.view.PaymentsBonusErrorDialogFragment
import ru.syrivel.lk.payments.detail.view.PaymentsInvoiceDetailFragment
import ru.syrivel.lk.payments.list.view.PaymentsListFragment
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in with the bills section on, the payments list's invoice card (invoice 8001) has a pay button: it opens the
 * invoice detail (PaymentsInvoiceDetailFragment), which loads billing/invoices/8001 and shows its date, patient, service and
 * total. Paying from there answers with an error (the payment answer's mapping is lost): the payment controller ends in
 * its expired state, the screen offers its bonus-error dialog, and no payment passes (no billing/payment call).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class PaymentsInvoiceDetailTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun anInvoiceOpensItsDetailWherePayingAnswersWithAnError() {
        initWorkManager()
        switchOnFeatures("financeSectionEnabled", "billsToPayEnabled")
        val activity: FragmentActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        val login = (StartApp.shownFragments(activity).last() as GuestLoginFragment).viewModel
        login.loginField.set("patient@example.org")
        login.passwordField.set("Patient-2030")
        login.attemptLogin()
        StartApp.settle(activity) { StartApp.shownFragments(activity).any { it is DashboardFragment } }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.home_tab_more_item
        StartApp.settle(activity) { activity.findViewById<View>(R.id.paymentsBannerCardView)?.isShown == true }
        activity.findViewById<View>(R.id.paymentsBannerCardView).performClick()
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is PaymentsListFragment && texts(activity).contains("Счёт № 8001 от 04.03.2030")
        }
        StartApp.backendCalls()

        // The invoice card's pay button opens the invoice's detail.
        ShownViews.listRow(activity, "Счёт № 8001 от 04.03.2030").findViewById<View>(R.id.payButton).performClick()
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is PaymentsInvoiceDetailFragment && texts(activity).contains("Maria Sidorova")
        }
        val detail = texts(activity)
        println(detail)
        assertTrue(detail.toString(), StartApp.shownFragments(activity).last() is PaymentsInvoiceDetailFragment)
        assertTrue(detail.toString(), detail.containsAll(listOf("4 March 2030", "Maria Sidorova", "Cardiologist consultation", "3 200 ₽")))
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/billing/invoices/8001") })

        // Paying (the payment method cell is the list's last): the answer is an error; nothing is paid.
        val cells = activity.findViewById<RecyclerView>(R.id.invoiceDetailsRecyclerView)
        cells.scrollToPosition(cells.adapter!!.itemCount - 1)
        StartApp.settle(activity) { activity.findViewById<View>(R.id.invoiceDetailPayButton)?.isShown == true }
        activity.findViewById<View>(R.id.invoiceDetailPayButton).performClick()
        val detailFragment = StartApp.shownFragments(activity).last()
        // A failed card payment ends in the controller's expired state: the screen offers its bonus-error dialog.
        StartApp.settle(activity) { detailFragment.childFragmentManager.fragments.any { it is PaymentsBonusErrorDialogFragment } }
        assertTrue(detailFragment.childFragmentManager.fragments.toString(),
            detailFragment.childFragmentManager.fragments.any { it is PaymentsBonusErrorDialogFragment })
        assertTrue(StartApp.shownFragments(activity).last() is PaymentsInvoiceDetailFragment)
        assertTrue(StartApp.backendCalls().none { it.path!!.startsWith("/billing/payment") })
    }

    private fun texts(activity: FragmentActivity) = StartApp.shownScreen(activity).second
}
