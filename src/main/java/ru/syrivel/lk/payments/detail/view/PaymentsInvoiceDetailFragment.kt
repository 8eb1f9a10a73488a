/*
 * Shows one invoice's details in a list fed by the view model, and runs payment and receipt flows
 * through child dialogs. Observers on the view model's LiveData turn each state into list content,
 * a dialog, a progress indicator or a navigation. Those observers cover the payments list, receipt
 * sending, the VPN warning and the payment controller. User actions from the adapter and callbacks
 * from the listener interfaces lead back into the view model's pay, send and reload. A successful
 * or already-processed payment ends the screen through sendResult, which stores a result and
 * navigates up.
 */
package ru.syrivel.lk.payments.detail.view

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import renrerel.kotlin.common.DO_NOTHING
import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.exceptions.NoConnectionException
import renrerel.kotlin.fragment.openUrl
import renrerel.kotlin.fragment.setupToolbar

import kotlin.LazyThreadSafetyMode

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.common.vpn.view.VpnWarningView
import ru.syrivel.lk.domain.payments.PaymentExternalResult
import ru.syrivel.lk.payments.common.receipt.send.arguments.PaymentsSendReceiptDialogArguments
import ru.syrivel.lk.payments.common.receipt.send.view.PaymentsSendReceiptsDialogFragment
import ru.syrivel.lk.payments.common.receipt.success.arguments.PaymentsReceiptSentSuccessDialogArguments
import ru.syrivel.lk.payments.common.receipt.success.view.PaymentsReceiptsSentSuccessDialogFragment
import ru.syrivel.lk.payments.controller.MakePaymentFragmentResult
import ru.syrivel.lk.payments.controller.MakePaymentFragmentResultManager
import ru.syrivel.lk.payments.controller.PayIntent
import ru.syrivel.lk.payments.detail.arguments.PaymentsBonusErrorDialogArguments
import ru.syrivel.lk.payments.detail.model.PaymentsInvoiceDetailViewModel
import ru.syrivel.lk.payments.paydialog.error.view.PaymentErrorDialogFragment
import ru.syrivel.lk.payments.paydialog.requestemail.view.RequestEmailForPaymentArgs
import ru.syrivel.lk.payments.paydialog.requestemail.view.RequestEmailForPaymentFragment
import ru.syrivel.lk.payments.paydialog.webview.view.PayWebviewArguments
import ru.syrivel.lk.payments.paydialog.webview.view.PayWebviewDialogFragment

import unnamed.AppointmentState
import unnamed.CoreUtils
import unnamed.LoadingCell2 as LoadingCell
import unnamed.PaymentState
import unnamed.PaymentsDetailAdapter
import unnamed.SberPayInvoiceRunner
import unnamed.UiEvent
import unnamed.getErrorListItem
import unnamed.uiEvents
import unnamed.hideAnimated
import unnamed.hideProgressDialog
import unnamed.list
import unnamed.navController
import unnamed.openFileByUrl
import unnamed.setVisible
import unnamed.showDefaultCloseDialog
import unnamed.showInfoDialog
import unnamed.showBackButton as displayHomeAsUpEnabled
import unnamed.showNoConnectionDialog
import unnamed.showProgressDialogByResId

/**
 * Each implemented listener is called back by a dialog that this fragment adds to its
 * childFragmentManager through showDialog.
 */
class PaymentsInvoiceDetailFragment :
        BaseFragment(),
        PayWebviewDialogFragment.ResultListener,
        PaymentsSendReceiptsDialogFragment.ReceiptSendListener,
        PaymentsReceiptsSentSuccessDialogFragment.Listener,
        PaymentsBonusErrorDialogFragment.PaymentIntentListener,
        RequestEmailForPaymentFragment.EmailSubmitListener {

    override val layoutResId: Int = R.layout.fragment_invoice_detail

    // Arguments are stored under "<fragment class simple name>_ARG_KEY".
    private val arguments: PaymentsInvoiceDetailArguments by lazy(LazyThreadSafetyMode.NONE) {
        // The key is built from the runtime class's simple name, so whoever opens this fragment
        // must use the same name.
        val parcelable = getArguments()
            ?.getParcelable<PaymentsInvoiceDetailArguments>(javaClass.simpleName + "_ARG_KEY")
        // A missing or unreadable parcelable throws IllegalArgumentException on first access,
        // which happens in onViewCreated when the toolbar title is set.
        requireNotNull(parcelable) { PaymentsInvoiceDetailArguments::class.java.name + " not found in bundle" }
    }
    @Inject lateinit var sberPayRunner: SberPayInvoiceRunner

    @Inject lateinit var resultManager: MakePaymentFragmentResultManager
    @Inject lateinit var viewModel: PaymentsInvoiceDetailViewModel
    @Inject lateinit var dateTimeFormatter: DateTimeFormatter
    /**
     * Built lazily on first use, after injection has filled viewModel and dateTimeFormatter. The
     * onSendReceipt callback receives a URL and opens it, onBonusesChanged opens the send-receipt
     * dialog, onDiscountClick opens the rules link and onPayClick navigates to feedback.
     */
    private val listAdapter: PaymentsDetailAdapter by lazy {
        PaymentsDetailAdapter(
            dateTimeFormatter,
            viewModel::reload,
            onSendReceipt = ::openReceiptUrl,
            onBonusesChanged = ::showSendDialog,
            onPayIntent = ::pay,
            onDiscountClick = ::onAgreementLinkClick,
            onPayClick = ::onSupportLinkClick
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null list is ignored, so the adapter keeps its previous content.
        viewModel.paymentsListState.observe(viewLifecycleOwner) { payments ->
            payments?.let(listAdapter::submitReceipts)
        }
        viewModel.receiptsSendState.state.observe(viewLifecycleOwner) { state ->
            (state ?: return@observe).also {
                // Every state except Empty first hides any progress dialog, so a finished send
                // always clears the indicator shown for Empty.
                if (it !is AppointmentState.Empty) {
                    hideProgressDialog()
                }
                when (it) {
                    // Loading is the idle value that onDismissed writes back, so nothing is shown
                    // for it.
                    AppointmentState.Loading -> DO_NOTHING
                    AppointmentState.Empty -> {
                        showProgressDialogByResId(R.string.please_wait, false)
                    }
                    is AppointmentState.Selected -> {
                        // Selected's slotId goes into the message text and its times value is
                        // passed as the dialog's third argument.
                        val title = getString(
                            R.string.payments_receipt_sent_success_dialog_title_single_receipt
                        )
                        val text = getString(
                            R.string.payments_receipt_sent_success_dialog_text_single_receipt,
                            it.slotId
                        )
                        val arguments = PaymentsReceiptSentSuccessDialogArguments(
                            title,
                            text,
                            it.times
                        )
                        childFragmentManager.showDialog<PaymentsReceiptsSentSuccessDialogFragment>(
                            "PaymentsReceiptsSentSuccessDialogFragment_TAG",
                            "PaymentsReceiptsSentSuccessDialogFragment_ARG_KEY" to arguments
                        )
                    }
                    is AppointmentState.Error -> {
                        val title = getString(R.string.payments_send_receipt_error_dialog_title)
                        // An empty error message falls back to the generic error string.
                        val text = it.message.ifEmpty { getString(R.string.error_occurred) }
                        val button = getString(R.string.payments_send_receipt_error_dialog_button)
                        showDefaultCloseDialog(5432, title, text, button)
                    }
                }
            }
        }
        // The warning card is looked up in the activity's layout, not in this fragment's view.
        viewModel.vpnWarning.uiEvents.observe(viewLifecycleOwner) { event ->
            when (event) {

                UiEvent.Refresh -> {
                    requireActivity()
                        .findViewById<VpnWarningView>(R.id.vpnInfoCardView)
                        .apply {
                            // Alpha and translation are reset before showing, so a card left faded
                            // or shifted by an earlier Dismiss animation appears in full.
                            alpha = 1f
                            translationY = 0f
                            setVisible()
                        }
                }

                UiEvent.Dismiss -> {
                    requireActivity()
                        .findViewById<VpnWarningView>(R.id.vpnInfoCardView)
                        .run { hideAnimated(500L) }
                }
                null -> DO_NOTHING
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view.findViewById<Toolbar>(R.id.invoiceDetailsToolbar)) {
            displayHomeAsUpEnabled = true

            // The invoice id from the arguments is formatted into the title pattern.
            title = getString(R.string.payments_invoice_detail_title_pattern, arguments.invoiceId)
        }

        view.findViewById<RecyclerView>(R.id.invoiceDetailsRecyclerView).adapter = listAdapter

        // acknowledgeState is called after every handled state except Waiting, Idle and
        // Unavailable.
        viewModel.makePaymentController.state.observe(viewLifecycleOwner) {
            (it ?: return@observe).also {
                // UnavailableState shows the progress dialog and every other state hides it first.
                if (it != PaymentState.UnavailableState) {
                    hideProgressDialog()
                }
                when (it) {
                    is PaymentState.ReceivedPaymentUrl -> {
                        // The payment URL opens in the webview dialog, whose result comes back
                        // through onResult.
                        val args = PayWebviewArguments(it.url)
                        childFragmentManager.showDialog<PayWebviewDialogFragment>(
                            "PayWebviewDialogFragment_TAG",
                            "PayWebviewDialogFragment_ARG_KEY" to args
                        )
                        viewModel.acknowledgeState()
                    }
                    is PaymentState.WaitingState -> {
                        // Waiting ends the screen with AlreadyProcessed and does not acknowledge
                        // the state.
                        sendResult(MakePaymentFragmentResult.AlreadyProcessed)
                    }
                    is PaymentState.SberPayInvoice -> {
                        val invoiceId = it.sberPayInvoiceId
                        // A failure to start SberPay is logged and reported but not shown to the
                        // user, and the state is still acknowledged.
                        try {
                            sberPayRunner.handle(requireContext(), invoiceId)
                        } catch (e: Throwable) {
                            CoreUtils.logThrowable("Failed to start SberPay", e)
                            CoreUtils.reportError("Failed to start SberPay", e)
                        }
                        viewModel.acknowledgeState()
                    }
                    is PaymentState.CompletedState -> {
                        // After the info dialog the invoice list is reloaded.
                        showInfoDialog(
                            1515152,
                            null,
                            R.string.payments_unavailable_dialog,
                            null,
                            R.string.ok,
                            null,
                            false
                        )
                        viewModel.reload()
                        viewModel.acknowledgeState()
                    }
                    is PaymentState.ErrorState -> {
                        // The state is acknowledged first, and then the list is replaced with the
                        // item built from the error.
                        viewModel.acknowledgeState()
                        viewModel.paymentsListData.value =
                            viewModel.errorItemFactory.getErrorListItem(it.error).list
                    }
                    PaymentState.IdleState -> DO_NOTHING
                    PaymentState.UnavailableState -> {
                        showProgressDialogByResId(R.string.please_wait, false)
                    }
                    PaymentState.LoadingState -> {
                        viewModel.acknowledgeState()
                        // The list is replaced with the loading cell while the payment request
                        // runs.
                        viewModel.paymentsListData.value = LoadingCell.list
                    }
                    is PaymentState.FailedState -> {
                        val throwable = it.error
                        // A missing connection gets the connection dialog; any other failure opens
                        // the generic payment error dialog with no arguments.
                        if (throwable is NoConnectionException) {
                            showNoConnectionDialog(9875, throwable, null)
                        } else {
                            childFragmentManager.showDialog<PaymentErrorDialogFragment>(
                                "PaymentErrorDialogFragment_TAG",
                                null
                            )
                        }
                        viewModel.acknowledgeState()
                    }
                    is PaymentState.ExpiredState -> {
                        // The bonus error dialog appears only if pay stored an intent earlier.
                        // Choosing an option there comes back through onIntentSelected, which
                        // calls pay again.
                        viewModel.payIntent?.let { intent ->
                            val arguments = PaymentsBonusErrorDialogArguments(intent)
                            childFragmentManager.showDialog<PaymentsBonusErrorDialogFragment>(
                                "PaymentsBonusErrorDialogFragment_TAG",
                                "PaymentsBonusErrorDialogFragment_ARG_KEY" to arguments
                            )
                        }
                        viewModel.acknowledgeState()
                    }
                }
            }
        }
    }

    /**
     * Stores the intent first so the Expired branch can offer it again. A null or blank saved
     * email, such as "  ", opens the email dialog, and onEmailSubmitted then continues with the
     * same invoice id.
     */
    private fun pay(intent: PayIntent) {
        viewModel.payIntent = intent
        val email = viewModel.userEmail.get()
        if (email.isNullOrBlank()) {
            childFragmentManager.showDialog<RequestEmailForPaymentFragment>(
                "RequestEmailForPaymentFragment_TAG",
                "RequestEmailForPaymentFragment_ARG_KEY" to RequestEmailForPaymentArgs(intent)
            )
        } else {
            viewModel.pay(arguments.invoiceId, email, intent)
        }
    }

    /**
     * Only Success leaves the screen with a result, and every other outcome reloads the invoice.
     */
    override fun onResult(result: PaymentExternalResult) {
        when (result) {
            is PaymentExternalResult.Success -> sendResult(
                MakePaymentFragmentResult.PaymentSuccess(
                    result
                )
            )
            else -> viewModel.reload()
        }
    }

    override fun onResendRequested(receipts: List<Long>) {
        // Reopens the send dialog with the same receipt ids.
        showSendDialog(receipts)
    }

    override fun onSend(email: String, receipts: List<Long>, isCopy: Boolean) {
        viewModel.send(email, receipts, isCopy)
    }

    private fun sendResult(result: MakePaymentFragmentResult) {
        // The result is stored under this fragment before navigating up, so the previous screen
        // can read it when it returns.
        resultManager.setResult(result, this)
        navController.navigateUp()
    }

    override fun onEmailSubmitted(intent: PayIntent, email: String?) {
        // The email is passed on as received, including null.
        viewModel.pay(arguments.invoiceId, email, intent)
    }

    override fun onDismissed() {
        // Resetting to Loading puts the receipt flow back into the state its observer ignores.
        viewModel.receiptsSendState.value = AppointmentState.Loading
    }

    private fun openReceiptUrl(url: String) {
        // Records the OPEN choice before the file is opened.
        viewModel.eventTracker.track(
            AnalyticsEventsFactory.financeSaveCheck(
                AnalyticsEventsFactory.FinanceSaveReceiptFrom.OPERATION_DETAILS,
                AnalyticsEventsFactory.FinanceSaveReceiptChoice.OPEN
            )
        )
        openFileByUrl(requireContext(), url)
    }

    private fun showSendDialog(receipts: List<Long>) {
        // Records the SEND choice before the send dialog opens.
        viewModel.eventTracker.track(
            AnalyticsEventsFactory.financeSaveCheck(
                AnalyticsEventsFactory.FinanceSaveReceiptFrom.OPERATION_DETAILS,
                AnalyticsEventsFactory.FinanceSaveReceiptChoice.SEND
            )
        )
        PaymentsSendReceiptDialogArguments(receipts).let { args ->
            childFragmentManager.showDialog<PaymentsSendReceiptsDialogFragment>(
                "PaymentsSendReceiptsDialogFragment_TAG",
                "PaymentsSendReceiptsDialogFragment_ARG_KEY" to args
            )
        }
    }

    private fun onAgreementLinkClick() {
        openUrl(getString(R.string.loyalty_program_rules_link))
    }

    private fun onSupportLinkClick() {
        navController.navigate(R.id.action_payments_invoice_detail_to_feedback)
    }

    override fun onIntentSelected(intent: PayIntent) {
        pay(intent)
    }

    // Adds the dialog under the given tag unless it is already added; arguments are set only when given.
    private inline fun <reified T : Fragment> FragmentManager.showDialog(
        tag: String,
        argument: Pair<String, Any?>?
    ) {
        // An existing fragment with this tag is reused, and otherwise T is created through its
        // no-argument constructor.
        val fragment = findFragmentByTag(tag) ?: T::class.java.newInstance()
        // An already added dialog is left alone, so repeated taps do not stack copies. A T that is
        // not a DialogFragment is never added.
        if (fragment is DialogFragment && !fragment.isAdded) {
            // The pair becomes a one-entry bundle, and the dialog reads it back under the same
            // key.
            argument?.let { fragment.arguments = bundleOf(it) }
            beginTransaction().add(fragment, tag).commit()
        }
    }
}
