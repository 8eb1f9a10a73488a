/*
 * Follows the receipt flow on the payments list with the last operations and receipts flags on.
 * The flow opens the last operations from the receipt row, selects operation 8002, sends it from a
 * dialog that is prefilled with the user's email, and waits for the success dialog. The send and
 * success dialogs are both children of the last operations fragment, so that fragment is captured
 * first and its child manager is checked. The test ends by checking that exactly one POST went to
 * billing/receipts/email, with the email and the one selected id in its JSON body.
 */
package ru.syrivel.lk.payments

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
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.payments.common.receipt.send.view.PaymentsSendReceiptsDialogFragment
import ru.syrivel.lk.payments.common.receipt.success.view.PaymentsReceiptsSentSuccessDialogFragment
import ru.syrivel.lk.payments.lastoperations.view.PaymentsLastOperationsFragment
import ru.syrivel.lk.payments.list.view.PaymentsListFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in with the last operations and receipts on, the payments list's "get a receipt" action opens the last operations
 * (PaymentsLastOperationsFragment) in receipt mode: it loads billing/lastOperations and lists operation 8002; a tap selects it,
 * "send" opens the send-receipts dialog with the user's email, and sending posts the receipt ids to billing/receipts/email;
 * the success dialog follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class PaymentsLastOperationsReceiptsTest {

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
    fun theLastOperationsSendTheSelectedReceipts() {
        // transactionalListEnabled brings in the last operations and receiptFeature brings in the
        // receipt row; both are needed along with the section flag.
        switchOnFeatures("financeSectionEnabled", "transactionalListEnabled", "receiptFeature")
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        StartApp.settle(activity) { activity.findViewById<View>(R.id.paymentsBannerCardView)?.isShown == true }
        activity.findViewById<View>(R.id.paymentsBannerCardView).performClick()
        // The row with this label is the receipt action, so the wait holds until that row has been
        // drawn on the list.
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is PaymentsListFragment && texts(activity).contains("Получить чек") }
        // The list returned here is ignored; this call comes just before the tap whose
        // lastOperations request is checked below.
        StartApp.backendCalls()

        ShownViews.listRow(activity, "Получить чек").performClick()
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is PaymentsLastOperationsFragment && texts(activity).contains("Abdominal ultrasound")
        }
        val operations = texts(activity)
        println(operations)
        assertTrue(operations.toString(), StartApp.shownFragments(activity).last() is PaymentsLastOperationsFragment)
        // The request must carry ehrId=5001, the signed-in EHR, in its query.
        assertTrue(StartApp.backendCalls().any { it.path!!.startsWith("/billing/lastOperations?ehrId=5001") })

        // Receipt mode: a tap selects the operation, "send" opens the dialog.
        ShownViews.listRow(activity, "Abdominal ultrasound").performClick()
        // The send button only shows once an operation is selected, so waiting for it also
        // confirms that the tap selected the row.
        StartApp.settle(activity) { activity.findViewById<View>(R.id.obtainReceiptsSendButton)?.isShown == true }
        activity.findViewById<View>(R.id.obtainReceiptsSendButton).performClick()
        // Captured before the dialog opens because the dialogs below are looked up in this
        // fragment's child manager, not the activity's.
        val lastOperations = StartApp.shownFragments(activity).last()
        StartApp.settle(activity) { lastOperations.childFragmentManager.fragments.any { it is PaymentsSendReceiptsDialogFragment } }
        // single fails if none or more than one send dialog is present, so a second click opening
        // another dialog would be caught.
        val dialog = lastOperations.childFragmentManager.fragments.filterIsInstance<PaymentsSendReceiptsDialogFragment>().single()
        // A DialogFragment's views live in its Dialog, so they are found through requireDialog and
        // not requireView.
        val email = dialog.requireDialog().findViewById<android.widget.TextView>(R.id.paymentSendReceiptsDialogEmailInput)
        // The email field is already filled in from the user's data before anything is typed.
        assertEquals("patient@example.org", email.text.toString())
        dialog.requireDialog().findViewById<View>(R.id.paymentSendReceiptsDialogSendButton).performClick()
        StartApp.settle(activity) { lastOperations.childFragmentManager.fragments.any { it is PaymentsReceiptsSentSuccessDialogFragment } }
        assertTrue(lastOperations.childFragmentManager.fragments.any { it is PaymentsReceiptsSentSuccessDialogFragment })
        // single also fails if the receipts email path appears more than once in the returned
        // calls, so a double send would be caught.
        val sent = StartApp.backendCalls().single { it.path!!.startsWith("/billing/receipts/email") }
        assertEquals("POST", sent.method)
        val body = StartApp.sentBody("billing/receipts/email")
        // The substrings have no spaces, so they match compact JSON; "[8002]" also requires that
        // exactly the one selected id is sent.
        assertTrue(body, body.contains("\"email\":\"patient@example.org\"") && body.contains("\"invoiceIds\":[8002]"))
    }

    /**
     * Returns the texts now on screen, read from the second element of shownScreen.
     */
    private fun texts(activity: FragmentActivity) = StartApp.shownScreen(activity).second
}
