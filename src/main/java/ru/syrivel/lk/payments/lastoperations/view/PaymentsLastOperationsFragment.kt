/*
 * Shows a list of recent payment operations and lets the user pick receipts from it and send them
 * by email. The view model holds the item list, the set of selected receipt ids and a receipt
 * state. The fragment renders the list through SelectableItemsAdapter, whose select and unselect
 * callbacks edit that set and refresh the bottom buttons. The receiptState observer turns each
 * state into a UI mode: selection mode, plain list, progress dialog, error dialog or success
 * dialog. The send button opens a send dialog whose onSend callback starts an Rx request handled
 * by consumers that are given the view model; dismissing the success dialog resets the selection
 * and leaves the screen.
 */
package ru.syrivel.lk.payments.lastoperations.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.internal.observers.ConsumerSingleObserver
import renrerel.kotlin.fragment.setupToolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.payments.common.receipt.send.arguments.PaymentsSendReceiptDialogArguments
import ru.syrivel.lk.payments.common.receipt.send.view.PaymentsSendReceiptsDialogFragment
import ru.syrivel.lk.payments.common.receipt.success.arguments.PaymentsReceiptSentSuccessDialogArguments
import ru.syrivel.lk.payments.common.receipt.success.view.PaymentsReceiptsSentSuccessDialogFragment
import ru.syrivel.lk.payments.detail.view.PaymentsInvoiceDetailArguments
import ru.syrivel.lk.payments.lastoperations.arguments.PaymentsLastOperationsArguments
import unnamed.CommonHelpers
import unnamed.DividerDecoration
import unnamed.SwitchConsumer4 as IndexedCallback
import unnamed.LoadingCell2
import unnamed.Observer
import unnamed.PaymentsLastOperationsViewModel
import unnamed.ProgressDialogHelper
import unnamed.ReceiptState
import unnamed.SelectableItemsAdapter
import unnamed.SendErrorConsumer
import unnamed.SendReceiptsSuccessAction
import unnamed.EventTracker as SessionService
import unnamed.SingleMapper
import unnamed.bundleOf
import unnamed.dpToPx
import unnamed.getParcelableArgument as getFragmentArgument
import unnamed.prepareDialogTransaction as prepareDialog
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.setVisibleIf
import unnamed.showBackButton as setHomeAsUp

/**
 * Acts as the listener for both receipt dialogs it opens as child fragments, so their callbacks
 * reach this fragment.
 */
class PaymentsLastOperationsFragment : BaseFragment(), PaymentsSendReceiptsDialogFragment.ReceiptSendListener, PaymentsReceiptsSentSuccessDialogFragment.Listener {

    override val layoutResId: Int = R.layout.fragment_payments_lastoperations

    /**
     * Read once, on first access, from the fragment's arguments bundle under "_ARG_KEY". It is
     * null when the fragment has no arguments, and then the refresh-on-resume branch in the items
     * observer never runs. NONE skips locking, so it relies on being read only from the main
     * thread.
     */
    private val lastOperationsArguments: PaymentsLastOperationsArguments? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { getFragmentArgument(this, "_ARG_KEY", it) }
    }

    /**
     * Created in onViewCreated. onActivityCreated runs after that, so the observers registered
     * there can use it.
     */
    lateinit var paymentsAdapter: SelectableItemsAdapter
    /**
     * Must be assigned before onActivityCreated and onViewCreated run, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PaymentsLastOperationsViewModel
    lateinit var eventTracker: SessionService

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // requireView lookups inside never run without a view.
        viewModel.items.observe(
            viewLifecycleOwner,
            Observer
            {
                it?.let {
                    paymentsAdapter.submitList(it) {
                        // Runs after the new list is applied. When the first cell is real content
                        // rather than a loading placeholder and the arguments ask for it, the old
                        // selection is dropped and Failed is set, which the state observer handles
                        // by turning on selection mode with everything selected.
                        if (it[0] !is LoadingCell2 && lastOperationsArguments?.refreshOnResume == true) {
                            viewModel.selectedReceipts.clear()
                            viewModel.mutableReceiptState.setValue(ReceiptState.Failed)
                        }
                    }
                }
            }
        )

        viewModel.receiptState.observe(
            viewLifecycleOwner, { state ->
                state?.let {
                    // The receipt header is hidden only while the state is Loading and is shown
                    // for every other state.
                    val header = requireView().findViewById<AppBarLayout>(R.id.lastOperationsReceiptHeaderContainer)
                    header.setVisibleIf(state !is ReceiptState.Loading)

                    // Cancelled is the one state that shows the progress dialog, so every other
                    // state hides it. The dialog therefore stays up only while Cancelled is the
                    // current state.
                    if (state !is ReceiptState.Cancelled) {
                        ProgressDialogHelper.hideProgressDialog(this)
                    }

                    when(state) {
                        is ReceiptState.Failed -> {
                            val titleView = requireView().findViewById<AppCompatTextView>(R.id.lastOperationsReceiptSelectionHeader)
                            titleView.setVisible()

                            updateRecyclerPadding(true)

                            paymentsAdapter.setAllSelected(true)
                            updateBottomActions()
                        }

                        is ReceiptState.Pending -> {
                            val titleView = requireView().findViewById<AppCompatTextView>(R.id.lastOperationsReceiptSelectionHeader)
                            titleView.setGone()

                            updateRecyclerPadding(false)

                            val bottomButtons = requireView().findViewById<LinearLayoutCompat>(R.id.obtainReceiptsBottomActions)
                            bottomButtons.setGone()

                            paymentsAdapter.setAllSelected(false)
                        }

                        is ReceiptState.Selected -> {
                            val title = getString(R.string.payments_send_receipt_error_dialog_title)
                            val message = state.message ?: getString(R.string.error_occurred)
                            val buttonTitle = getString(R.string.payments_send_receipt_error_dialog_button)

                            CommonHelpers.showDefaultCloseDialog(
                                fragment = this,
                                requestCode = 4532,
                                title = title,
                                text = message,
                                buttonTitle = buttonTitle
                            )
                        }

                        is ReceiptState.Cancelled -> ProgressDialogHelper.showProgressDialog(R.string.please_wait, this, false)

                        is ReceiptState.Loading -> Unit

                        is ReceiptState.Rescheduled -> {
                            val title = getString(R.string.payments_receipt_sent_success_dialog_title)
                            val message = getString(R.string.payments_receipt_sent_success_dialog_text, state.detail)
                            val arguments = PaymentsReceiptSentSuccessDialogArguments(title, message, state.receipts)

                            val tag = "PaymentsReceiptsSentSuccessDialogFragment" + "_TAG"

                            val fragmentManager = childFragmentManager
                            // An existing dialog with the same tag is reused; otherwise it is
                            // built by reflection, which needs a public no-argument constructor.
                            var dialog = fragmentManager.findFragmentByTag(tag)
                            if (dialog == null) {
                                val dialogClass = PaymentsReceiptsSentSuccessDialogFragment::class.java
                                dialog = dialogClass.newInstance()
                            }

                            // Committing after the fragment manager has saved its state would
                            // throw IllegalStateException, so in that case the dialog is not
                            // shown.
                            if (dialog is DialogFragment && dialog.isStateSaved.not()) {
                                prepareDialog(dialog, bundleOf("PaymentsReceiptsSentSuccessDialogFragment" + "_ARG_KEY" to arguments), fragmentManager)
                                    .add(dialog, tag)
                                    .commit()
                            }

                        }
                    }
                }
            }
        )
    }

    /**
     * Sets only the bottom padding: 180 dp in selection mode, leaving space for the bottom buttons
     * over the last rows, and 24 dp otherwise. For example, true pads by dpToPx(180).
     */
    private fun updateRecyclerPadding(selectable: Boolean) {
        val recyclerDp = if (selectable) 180 else 24
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            recyclerView.paddingTop,
            recyclerView.paddingRight,
            recyclerView.dpToPx(recyclerDp)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar)) {
            setHomeAsUp(true)
        }

        // Every callback works on viewModel.selectedReceipts. Binding reads the selection through
        // isSelected, so check marks follow the view model's set rather than state kept in the
        // adapter.
        paymentsAdapter = SelectableItemsAdapter(errorButtonClick = {
                viewModel.reload()
            },
            selectItem = {
                viewModel.selectedReceipts.add(it)
                updateBottomActions()
            },
            unselectItem = {
                viewModel.selectedReceipts.remove(it)
                updateBottomActions()
            },
            infoReceiptErrorClick = {
                CommonHelpers.showDefaultCloseDialog(
                    fragment = this,
                    requestCode = 4532,
                    title = it.title,
                    text = it.message,
                    buttonTitle = getString(R.string.payments_send_receipt_error_dialog_button)
                )
            },
            isSelected =  {
                viewModel.selectedReceipts.contains(it)
            },
            itemClick = { id, receiptStatus ->
                val arguments = PaymentsInvoiceDetailArguments(id, true, bonusModel = receiptStatus)
                CommonHelpers.findNavController(this).navigate(R.id.action_payments_list_fragment_to_last_detail, bundleOf("PaymentsInvoiceDetailFragment_ARG_KEY" to arguments) )
            }
        )

        // The divider decoration is given the adapter so it can ask it where dividers go.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = paymentsAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DividerDecoration(
                    context = requireContext(),
                    dividerAdapter = paymentsAdapter
                )
            )
        }

        // Clears the selection and sets Pending, which hides the buttons and unmarks every item.
        // It then clears again and sets Failed, which turns selection mode back on with all items
        // selected.
        requireView().findViewById<AppCompatButton>(R.id.obtainReceiptsCancelButton).setOnClick {
            viewModel.analyticsTracker.track(AnalyticsEventsFactory.financeSaveCheck(from = AnalyticsEventsFactory.FinanceSaveReceiptFrom.LAST_OPERATIONS, choice = AnalyticsEventsFactory.FinanceSaveReceiptChoice.CANCEL))
            viewModel.selectedReceipts.clear()
            viewModel.mutableReceiptState.setValue(ReceiptState.Pending)
            viewModel.selectedReceipts.clear()
            viewModel.mutableReceiptState.setValue(ReceiptState.Failed)
        }
        requireView().findViewById<AppCompatButton>(R.id.obtainReceiptsSendButton).setOnClick {
            viewModel.analyticsTracker.track(AnalyticsEventsFactory.financeSaveCheck(from = AnalyticsEventsFactory.FinanceSaveReceiptFrom.LAST_OPERATIONS, choice = AnalyticsEventsFactory.FinanceSaveReceiptChoice.SEND))
            // toList copies the selection, so later taps do not change the ids handed to the
            // dialog.
            showSendReceiptsDialog(viewModel.selectedReceipts.toList())
        }
    }

    /**
     * Uses the same find-or-create and saved-state check as the success dialog, with its own tag
     * and argument key.
     */
    private fun showSendReceiptsDialog(receipts: List<Long>) {
        val arguments = PaymentsSendReceiptDialogArguments(receipts)
        val tag = "PaymentsSendReceiptsDialogFragment" + "_TAG"

        val fragmentManager = childFragmentManager
        var dialog = fragmentManager.findFragmentByTag(tag)
        if (dialog == null) {
            val dialogClass = PaymentsSendReceiptsDialogFragment::class.java
            dialog = dialogClass.newInstance()
        }

        if (dialog is DialogFragment && dialog.isStateSaved.not()) {
            prepareDialog(dialog, bundleOf("PaymentsSendReceiptsDialogFragment" + "_ARG_KEY" to arguments), fragmentManager)
                .add(dialog, tag)
                .commit()
        }

    }

    /**
     * Called when the success dialog closes. It resets the selection, goes back to the
     * non-selecting state and navigates up.
     */
    override fun onDismissed() {
        viewModel.selectedReceipts.clear()
        viewModel.mutableReceiptState.setValue(ReceiptState.Pending)
        CommonHelpers.findNavController(this).navigateUp()
    }

    override fun onResume() {
        // The screen event is tracked on every resume, before the base class handles it.
        eventTracker.track(AnalyticsEventsFactory.lastOperationsScreen)
        super.onResume()
    }

    override fun onResendRequested(receipts: List<Long>) {
        showSendReceiptsDialog(receipts)
    }

    /**
     * Builds the send request: the work runs on the io scheduler and results arrive on the main
     * scheduler. The request is then wrapped by SingleMapper and consumed by a success action and
     * an error consumer, both of which get the view model.
     */
    override fun onSend(email: String, receipts: List<Long>, isPayment: Boolean) {
        val sendRequest = viewModel.receiptsInteractor.getReceipts(email, receipts, isPayment)
        val schedulers = viewModel.schedulers
        val observed = sendRequest.subscribeOn(schedulers.io()).observeOn(schedulers.main())
        val request = SingleMapper(observed, IndexedCallback(10, viewModel))
        val observer = ConsumerSingleObserver(SendReceiptsSuccessAction(viewModel, email, receipts), SendErrorConsumer(6, viewModel))
        request.subscribe(observer)
        // the subscription is disposed together with the view model
        viewModel.untilCleared(observer)
    }

    /**
     * The bottom buttons are visible and the send button is enabled only while at least one
     * receipt is selected; both conditions are read from the same set.
     */
    private fun updateBottomActions() {
        val bottomButtons = requireView().findViewById<LinearLayoutCompat>(R.id.obtainReceiptsBottomActions)
        bottomButtons.setVisibleIf(!viewModel.selectedReceipts.isEmpty())

        val sendButton = requireView().findViewById<AppCompatButton>(R.id.obtainReceiptsSendButton)
        sendButton.isEnabled = !viewModel.selectedReceipts.isEmpty()
    }

}
