/*
 * Pays invoice 8001 from its detail screen against a MockWebServer that serves a temporary copy of
 * stubs/backend-data, so each test can rewrite an answer file and put it back in a finally block.
 * openInvoice opens the detail and scrolls to the pay button, payInvoice taps the button, and
 * openPaymentPage waits for the web view dialog and checks the payment request. The tests then
 * follow the payment's outcomes: a success redirect, closing the page, an already-processed
 * answer, a bonus error, bonus choices on the slider, a missing email, and how the screen is
 * drawn. backendCalls drains the server's recorded requests, so each call returns only the
 * requests made since the previous call.
 */
package ru.syrivel.lk.payments

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.payments.detail.view.PaymentsBonusErrorDialogFragment
import ru.syrivel.lk.payments.detail.view.PaymentsInvoiceDetailFragment
import ru.syrivel.lk.payments.list.view.PaymentsListFragment
import ru.syrivel.lk.payments.paydialog.requestemail.view.RequestEmailForPaymentFragment
import ru.syrivel.lk.payments.paydialog.webview.view.PayWebviewDialogFragment
import ru.syrivel.lk.AndroidKeyStoreStandIn
import ru.syrivel.lk.payments.paydialog.processed.PaymentAlreadyProcessedDialog
import ru.syrivel.lk.stub.backend.BackendStandIn
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.concurrent.TimeUnit

/**
 * Paying invoice 8001 from its detail: the app posts billing/payment/invoices/8001 with the main EHR's email and the card
 * payment's source, and opens the payment page of the answer (formUrl) in its web view. The stand-in's provider never
 * returns by itself: closing the page leaves the invoice unpaid (the detail reloads it, no paid order is reported); when
 * the test reports the provider's return to /payment/success, the screen hands the paid order to the payments list, which
 * waits for it at billing/payment/transactions before it loads again. An answer that the payment is already processed
 * takes the user back to the payments list, which says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class PaymentsPayInvoiceTest {

    @get:Rule val ended = EndActivities()

    companion object {
        // Created once per class and shared by all tests, so an answer file that one test rewrites
        // must be restored before the next test runs.
        private lateinit var data: File
        private lateinit var backend: MockWebServer

        /** The stand-in over a copy of stubs/backend-data, so that a test can set the payment's answer. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // AndroidKeyStoreStandIn.install runs before the server starts and before any activity
            // is built.
            AndroidKeyStoreStandIn.install()
            val from = File("stubs/backend-data").toPath()
            data = Files.createTempDirectory("backend-data").toFile()
            // Files.walk visits a directory before its contents, so each target directory has been
            // created by the time its files are copied into it.
            Files.walk(from).forEach { Files.copy(it, data.toPath().resolve(from.relativize(it).toString()), StandardCopyOption.REPLACE_EXISTING) }
            backend = BackendStandIn.start(data, 0)
            // Points the app at the server's root URL; the property is cleared in stopBackend so
            // it does not carry over to other classes.
            System.setProperty("lk.api.endpoint", backend.url("/").toString())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            // The property is cleared first, then the server is shut down, then the copied data is
            // deleted.
            System.clearProperty("lk.api.endpoint")
            backend.shutdown()
            data.deleteRecursively()
        }

        /** The calls that the stand-in got since the last look. */
        private fun backendCalls(): List<RecordedRequest> = generateSequence { backend.takeRequest(0, TimeUnit.SECONDS) }.toList()
    }

    @Test
    fun aPaidInvoiceGoesBackToThePaymentsListWhichWaitsForThePaidOrder() {
        // openPaymentPage has already checked the payment request and drained the calls, so only
        // later requests are seen from here on.
        val (activity, detail) = openPaymentPage()
        val page = detail.childFragmentManager.fragments.filterIsInstance<PayWebviewDialogFragment>().single()

        // The provider sends the user back to the app's success address with the order's number.
        val webView = page.requireView().findViewById<WebView>(R.id.paymentsWebView)
        // Calls the web view's client directly with a success redirect, as the provider would;
        // orderNumber 777 in the query is what must reach the backend.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request("https://lk.example.org/payment/success?orderNumber=777"))
        // Requests are collected across every settle check, because each backendCalls drains them
        // and a request seen in one check would otherwise be gone by the next.
        val calls = ArrayList<RecordedRequest>()
        StartApp.settle(activity) {
            calls += backendCalls()
            // Both conditions must hold: the list back on top and the transactions request made.
            StartApp.shownFragments(activity).last() is PaymentsListFragment && calls.any { it.path == "/billing/payment/transactions" }
        }
        assertTrue(StartApp.shownFragments(activity).toString(), StartApp.shownFragments(activity).last() is PaymentsListFragment)
        assertTrue(calls.map { it.path }.toString(), calls.any { it.method == "POST" && it.path == "/billing/payment/transactions" })
        // The 777 from the redirect's query must arrive as an integer orderNumber in the JSON
        // body.
        assertEquals(777, JSONObject(StartApp.sentBody("billing/payment/transactions")).getInt("orderNumber"))
    }

    @Test
    fun closingThePaymentPageLeavesTheInvoiceUnpaid() {
        val (activity, detail) = openPaymentPage()
        // Closing the payment dialog without a redirect is treated as leaving the page unpaid.
        detail.childFragmentManager.fragments.filterIsInstance<PayWebviewDialogFragment>().single().dismiss()
        // The wait ends once the detail has reloaded invoice 8001 with a GET; the check drains the
        // calls it reads.
        StartApp.settle(activity) { backendCalls().any { it.method == "GET" && it.path!!.startsWith("/billing/invoices/8001") } }
        // A further settle lets anything queued after the reload run before the screen is checked.
        StartApp.settle(activity)
        // Identity is checked with ===, so the same detail instance must still be on top rather
        // than a new one.
        assertTrue(detail is PaymentsInvoiceDetailFragment && StartApp.shownFragments(activity).last() === detail)
        assertTrue(detail.childFragmentManager.fragments.none { it is PayWebviewDialogFragment })
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Maria Sidorova", "3 200 ₽")))
        // Only calls made after the reload are seen here, and none may go to a billing/payment
        // path.
        assertTrue(backendCalls().none { it.path!!.startsWith("/billing/payment") })
    }

    @Test
    fun anAlreadyProcessedPaymentGoesBackToThePaymentsListWhichSaysSo() {
        // The file the server answers with for the POST on invoice 8001's payment; overwriting it
        // changes only that answer.
        val answer = File(data, "billing/payment/invoices/8001/POST.json")
        // The original answer is kept and written back in finally, so the shared data is unchanged
        // for the other tests even if this one fails.
        val page = answer.readText()
        answer.writeText("""{"error": false, "data": {"status": "ALREADY_PROCESSED"}}""")
        try {
            // The detail that payInvoice returns is not used here, because this answer moves the
            // user to the list.
            val (activity, _) = payInvoice()
            // The dialog has no view of its own: it is the shown list's child.
            StartApp.settle(activity) {
                // Any shown PaymentsListFragment counts, because the dialog is found through that
                // list's child manager.
                StartApp.shownFragments(activity).any { f -> f is PaymentsListFragment && f.childFragmentManager.fragments.any { it is PaymentAlreadyProcessedDialog } }
            }
            val list = StartApp.shownFragments(activity).first { it is PaymentsListFragment }
            assertTrue(list.childFragmentManager.fragments.toString(),
                list.childFragmentManager.fragments.any { it is PaymentAlreadyProcessedDialog })
            // The payment POST must have been made once the answer came back as ALREADY_PROCESSED.
            assertTrue(backendCalls().any { it.method == "POST" && it.path == "/billing/payment/invoices/8001" })
        } finally {
            answer.writeText(page)
        }
    }

    @Test
    fun aBonusErrorOffersToPayAgainWithoutBonuses() {
        val answer = File(data, "billing/payment/invoices/8001/POST.json")
        val page = answer.readText()
        answer.writeText("""{"error": false, "data": {"status": "BONUS_ERROR"}}""")
        try {
            val (activity, detail) = payInvoice()
            // With BONUS_ERROR, the dialog opens as a child of the detail and no payment page is
            // shown.
            StartApp.settle(activity) { detail.childFragmentManager.fragments.any { it is PaymentsBonusErrorDialogFragment } }
            val dialog = detail.childFragmentManager.fragments.filterIsInstance<PaymentsBonusErrorDialogFragment>().single()
            // Exactly one payment POST so far, which shows that the error answer did not trigger a
            // retry by itself.
            assertEquals(1, backendCalls().count { it.method == "POST" && it.path == "/billing/payment/invoices/8001" })
            // The normal answer is put back before the continue button is pressed, so the second
            // POST gets a page to open.
            answer.writeText(page)
            dialog.requireDialog().findViewById<View>(R.id.bonusErrorContinueButton).performClick()
            StartApp.settle(activity) { detail.childFragmentManager.fragments.any { it is PayWebviewDialogFragment } }
            assertTrue(backendCalls().any { it.method == "POST" && it.path == "/billing/payment/invoices/8001" })
            assertTrue(detail.childFragmentManager.fragments.any { it is PayWebviewDialogFragment })
            val sent = JSONObject(StartApp.sentBody("billing/payment/invoices/8001"))
            // A missing bonus object and a writeOffBonus of 0 both pass, since optJSONObject
            // returns null and the Elvis operator then gives 0.
            assertEquals(sent.toString(), 0, sent.optJSONObject("bonus")?.getInt("writeOffBonus") ?: 0)
        } finally {
            answer.writeText(page)
        }
    }

    /** 300 bonuses to spend: the user sets 200 on the spend slider, then picks "get" instead; the payment spends none. */
    @Test
    fun bonusesSetOnTheSliderAreNotSpentOnceTheUserChoosesToGetThem() {
        val invoice = File(data, "billing/invoices/8001/GET.json")
        val saved = invoice.readText()
        // Raises the invoice's writeOffBonus from 0 to 300; replace leaves the text as it is if
        // that exact substring is missing, and the test would then run with no bonus to spend.
        invoice.writeText(saved.replace("\"writeOffBonus\": 0", "\"writeOffBonus\": 300"))
        try {
            val activity = openInvoice("manzanaPointsView")
            // The sequence spends 200 on the slider and then switches to "get"; the payment must
            // then spend 0, not 200.
            ShownViews.tap(activity, R.id.paymentsBonusBlockSpendButtonCard)
            activity.findViewById<Slider>(R.id.paymentsBonusBlockAmountSlider).value = 200f
            ShownViews.tap(activity, R.id.paymentsBonusBlockGetButtonCard)
            // Drains the calls made while the bonus block was used, so the next check sees only
            // the payment's requests.
            backendCalls()
            ShownViews.tap(activity, R.id.invoiceDetailPayButton)
            val detail = StartApp.shownFragments(activity).last()
            StartApp.settle(activity) { detail.childFragmentManager.fragments.any { it is PayWebviewDialogFragment } }
            assertTrue(backendCalls().any { it.method == "POST" && it.path == "/billing/payment/invoices/8001" })
            val sent = JSONObject(StartApp.sentBody("billing/payment/invoices/8001"))
            assertEquals(sent.toString(), 0, sent.optJSONObject("bonus")?.getInt("writeOffBonus") ?: 0)
        } finally {
            invoice.writeText(saved)
        }
    }

    @Test
    fun aPatientWithoutAnEmailIsAskedForOneBeforePaying() {
        val ehr = File(data, "userdata/ehrs/GET.json")
        val saved = ehr.readText()
        // Sets the EHR's email to null; the replace only works if the file contains that exact key
        // and value with its spacing.
        ehr.writeText(saved.replace("\"email\": \"patient@example.org\"", "\"email\": null"))
        try {
            val (activity, detail) = payInvoice()
            StartApp.settle(activity) { detail.childFragmentManager.fragments.any { it is RequestEmailForPaymentFragment } }
            val dialog = detail.childFragmentManager.fragments.filterIsInstance<RequestEmailForPaymentFragment>().single().requireDialog()
            // While the email dialog is open, no billing/payment request may have been made.
            assertTrue(backendCalls().none { it.path!!.startsWith("/billing/payment") })
            // A wrong address is refused in place; the typed one pays.
            dialog.findViewById<EditText>(R.id.emailInputTextView).setText("maria")
            // The address without an @ is refused on the same click, so the error view is checked
            // without a settle.
            dialog.findViewById<View>(R.id.payButton).performClick()
            assertTrue(dialog.findViewById<View>(R.id.errorTextView).isShown)
            dialog.findViewById<EditText>(R.id.emailInputTextView).setText("maria@example.org")
            dialog.findViewById<View>(R.id.payButton).performClick()
            StartApp.settle(activity) { detail.childFragmentManager.fragments.any { it is PayWebviewDialogFragment } }
            assertTrue(backendCalls().any { it.method == "POST" && it.path == "/billing/payment/invoices/8001" })
            // The typed address, not one from the EHR, is what is sent as email in the payment
            // body.
            assertEquals("maria@example.org", JSONObject(StartApp.sentBody("billing/payment/invoices/8001")).getString("email"))
        } finally {
            ehr.writeText(saved)
        }
    }

    @Test
    fun theInvoicesPaymentScreenIsDrawnWithItsPaymentMethods() {
        // With the loyalty programme (manzanaPointsView) on, the screen holds the bonus block; invoice 8001 has no bonus to spend.
        val activity = openInvoice("manzanaPointsView")
        // ShownViews.draw runs before the texts are read, so the check covers the drawn screen.
        ShownViews.draw()
        // Both the card payment method label and the pay button's label must be on the screen.
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Банковская карта", "Оплатить")))
    }

    /**
     * Signs in with the payments' features (and [moreFeatures]) on, taps "Оплатить" on invoice 8001 in the payments list and
     * scrolls its payment screen down to the pay button.
     */
    private fun openInvoice(vararg moreFeatures: String): FragmentActivity {
        // The payments flags always come first; moreFeatures is spread after them, so
        // openInvoice() with no arguments switches on just the two.
        switchOnFeatures("financeSectionEnabled", "billsToPayEnabled", *moreFeatures)
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        StartApp.settle(activity) { activity.findViewById<View>(R.id.paymentsBannerCardView)?.isShown == true }
        activity.findViewById<View>(R.id.paymentsBannerCardView).performClick()
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is PaymentsListFragment && texts(activity).contains("Счёт № 8001 от 04.03.2030")
        }
        // The pay button inside invoice 8001's row opens the detail, and is found within that row
        // and not anywhere on the screen.
        ShownViews.tap(activity, ShownViews.listRow(activity, "Счёт № 8001 от 04.03.2030").findViewById<View>(R.id.payButton))
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is PaymentsInvoiceDetailFragment && texts(activity).contains("Maria Sidorova")
        }
        val cells = activity.findViewById<RecyclerView>(R.id.invoiceDetailsRecyclerView)
        // The pay button sits below the last cell, so the list is scrolled to its end and the wait
        // holds until the button is shown.
        cells.scrollToPosition(cells.adapter!!.itemCount - 1)
        StartApp.settle(activity) { activity.findViewById<View>(R.id.invoiceDetailPayButton)?.isShown == true }
        return activity
    }

    /** Opens invoice 8001's payment screen and pays it. */
    private fun payInvoice(): Pair<FragmentActivity, Fragment> {
        val activity = openInvoice()
        // Drained before the tap so that later checks see only the requests that the tap causes.
        backendCalls()
        activity.findViewById<View>(R.id.invoiceDetailPayButton).performClick()
        // Read right after the tap and before any settle, while the detail is still the top
        // fragment; the dialogs that follow are its children.
        val detail: Fragment = StartApp.shownFragments(activity).last()
        return activity to detail
    }

    /** Pays invoice 8001 and checks the request and the payment page shown. */
    private fun openPaymentPage(): Pair<FragmentActivity, Fragment> {
        val (activity, detail) = payInvoice()
        // The web view dialog appearing is the sign that the POST has been answered with a page.
        StartApp.settle(activity) { detail.childFragmentManager.fragments.any { it is PayWebviewDialogFragment } }

        // The request: the invoice's payment by card, with the main EHR's email; the answer's page opens.
        assertTrue(backendCalls().any { it.method == "POST" && it.path == "/billing/payment/invoices/8001" })
        // The body must carry the EHR's email and paymentSource CARD_PAYMENT.
        val sent = JSONObject(StartApp.sentBody("billing/payment/invoices/8001"))
        assertEquals(sent.toString(), "patient@example.org", sent.getString("email"))
        assertEquals(sent.toString(), "CARD_PAYMENT", sent.getString("paymentSource"))
        val page = detail.childFragmentManager.fragments.filterIsInstance<PayWebviewDialogFragment>().single()
        // The web view must have loaded the formUrl from the server's answer for invoice 8001.
        assertEquals("https://payment.example.org/form?invoice=8001",
            shadowOf(page.requireView().findViewById<WebView>(R.id.paymentsWebView)).lastLoadedUrl)
        // Drained again so that each caller starts with no recorded requests.
        backendCalls()
        return activity to detail
    }

    /**
     * A minimal WebResourceRequest for a main-frame GET redirect with no gesture and no headers,
     * used to feed a URL to the web view client.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /**
     * Returns the texts now on screen, read from the second element of shownScreen.
     */
    private fun texts(activity: FragmentActivity) = StartApp.shownScreen(activity).second
}
