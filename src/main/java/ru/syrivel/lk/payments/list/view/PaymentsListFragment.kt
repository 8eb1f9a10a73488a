/*
 * A screen that lists payments. It fills a list from view model data and sends each action in that
 * list to its own handler object. onCreate registers the payment result listener. onViewCreated
 * builds the adapter, and onActivityCreated then observes the items, refresh state and invoice
 * state. Bottom sheet and info dialog callbacks lead either to the add med card flow, to selecting
 * a record, or to a full reload. When opened from appointments, showLoading leaves this screen for
 * the appointments tab.
 */
package ru.syrivel.lk.payments.list.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import renrerel.kotlin.fragment.nullableArguments
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_payments_list.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.ehrs.util.EhrBottomSheetCellArgument
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.fullscreenstories.screen.arguments.FullScreenStoriesArguments
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import ru.syrivel.lk.payments.controller.MakePaymentFragmentResultManager
import ru.syrivel.lk.payments.detail.view.PaymentsInvoiceDetailArguments
import ru.syrivel.lk.payments.list.arguments.PaymentsListArguments
import ru.syrivel.lk.payments.list.model.PaymentsListViewModel
import unnamed.AppointmentHelpers
import unnamed.FragmentUtils2
import unnamed.PaymentsListAdapter
import unnamed.SummaryItemKind
import unnamed.ViewState6
import unnamed.ViewUtils.Companion.findMainEhr
import unnamed.hideProgressDialog
import unnamed.CommonHelpers.Companion.showErrorDialog
import unnamed.showProgressDialog
import unnamed.openTab as navigate
import unnamed.track as trackEvent

class PaymentsListFragment : BaseFragment(), BottomSheetListDialogFragment.CellListener<BottomSheetCellArgument>,
    InfoDialogFragment.InfoDialogListener {

    companion object {
        const val defaultCode = 0
    }

    override val layoutResId: Int = R.layout.fragment_payments_list

    @Inject
    lateinit var viewModel: PaymentsListViewModel

    /**
     * Assigned in onViewCreated, which runs before onActivityCreated, so the items observer can
     * use it; setItems before then would throw an uninitialized property exception.
     */
    lateinit var paymentsAdapter: PaymentsListAdapter

    @Inject
    lateinit var resultManager: MakePaymentFragmentResultManager

    /**
     * Resolves to null when the fragment has no arguments, and showLoading then returns false.
     */
    private val navArgumentsLazy = nullableArguments<PaymentsListArguments>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Null emissions are skipped, so the adapter keeps whatever items it last received.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            items?.let {
                paymentsAdapter.setItems(items)
            }
        }
        viewModel.refreshState.observe(viewLifecycleOwner) {
            it?.let {
                // Secondary turns the swipe spinner on, Primary turns it off, and Tertiary turns
                // it off and shows the refresh error toast.
                when (it){
                    is SummaryItemKind.Tertiary -> {
                        swipeRefreshLayout.isRefreshing = false
                        FragmentUtils2.showToast(this, R.string.error_refresh_data)
                    }
                    is SummaryItemKind.Primary -> {
                        swipeRefreshLayout.isRefreshing = false
                    }
                    is SummaryItemKind.Secondary -> {
                        swipeRefreshLayout.isRefreshing = true
                    }
                }
            }
        }
        viewModel.invoiceState.observe(viewLifecycleOwner) { action ->
            action?.let {
                // Any state other than Idle first hides the progress dialog that Idle shows, so
                // the dialog never outlives the loading phase.
                when {
                    action != ViewState6.Idle -> hideProgressDialog()
                }
                when (action) {
                    is ViewState6.Failure -> showErrorDialog(0, action.message)
                    ViewState6.Idle -> {
                        showProgressDialog(getString(R.string.please_wait), false)
                    }
                    is ViewState6.Timed -> {
                        // Clears loading before navigating, so returning from the detail screen
                        // does not restore a loading state.
                        viewModel.setLoading(false)
                        // The millis value is passed on as the invoice id to the detail screen.
                        openInvoiceDetail(action.millis)
                    }
                }
            }
        }
    }

    internal fun openInvoiceDetail(id: Long) {
        // The false flag and the view model's current loyaltyInfo go to the detail screen with the
        // id, stored under a fixed bundle key.
        val args = PaymentsInvoiceDetailArguments(id, false, viewModel.loyaltyInfo)
        findNavController().navigate(
            R.id.action_payments_list_fragment_to_last_detail,
            bundleOf("PaymentsInvoiceDetailFragment_ARG_KEY" to args)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(paymentsToolbar) {
            setTitle(R.string.payments)
        }
        // Each handler object wraps either this fragment or the view model. The receipt-selected
        // result is cast to Boolean, so a non-Boolean return would throw ClassCastException when
        // the adapter calls it.
        paymentsAdapter = PaymentsListAdapter(
            HandleZeroDataFunction(viewModel)::currentValue,
            EhrInfoDialogFunction(this)::currentValue,
            EhrSelectorFunction(this)::currentValue,
            LastAllOperationsFunction(this)::currentValue,
            OnLastOperationClickReference(this)::apply,
            OnEhrSelectorClickDebtReference(this)::currentValue,
            HandleFeedbackDialogStateReference(this)::currentValue,
            HandleInvoicePayReference(this)::invoke,
            ServicePayHandler(this),
            ExpandInvoicesHandler(this),
            SelectReceiptHandler(this),
            UnselectReceiptFunction(this)::invoke,
            UnavailableReceiptFunction(this)::invoke,
            ReceiptSelectedFunction(viewModel).let { f -> { id: Long -> f(id) as Boolean } },
            LoyaltyProgramFunction(this)::invoke,
            OpenAllDepositsFunction(this)::currentValue,
            OpenDepositFunction(this)::invoke,
            ActionClickFunction(this)::invoke
        )
        paymentsRecyclerView.adapter = paymentsAdapter
        // Pull to refresh only calls refresh; the spinner is then driven by the refreshState
        // observer.
        swipeRefreshLayout.setOnRefreshListener(viewModel::refresh)
    }

    override fun onCellSelected(argument: BottomSheetCellArgument) {
        // Only EHR cells are handled; any other cell type throws IllegalStateException.
        when (argument) {
            is EhrBottomSheetCellArgument -> {
                val phoneNumber = argument.timestamp
                // -1 marks the "add new" cell; any other timestamp identifies the EHR to select.
                if (phoneNumber == -1L) {
                    AppointmentHelpers.navigateToAddMedCard(this)
                } else {
                    viewModel.paymentsInteractor.selectItemById(phoneNumber)
                }
            }
            else -> throw IllegalStateException("Unexpected bottom sheet argument. Please add it =)")
        }
    }

    /**
     * Closing the bottom sheet without a selection needs no action.
     */
    override fun onDismissed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so a payment result is received even before the view exists; any
        // result goes to MakePaymentResultHandler.
        resultManager.setMakePaymentFragmentResultListener(this, MakePaymentResultHandler(this))
    }

    override fun onPositiveClick(buttonTitleResId: Int) {
        when (buttonTitleResId){
            // Button code 2374 opens adding a med card and 1515152 reloads; any other code is
            // ignored.
            2374 ->  AppointmentHelpers.navigateToAddMedCard(this)
            1515152 -> afterErrorReload()
        }
    }

    override fun onDismissed(buttonTitleResId: Int) {
        // Closing the 1515152 dialog also reloads, so after that dialog a reload happens whether
        // the user confirms or dismisses it.
        if (buttonTitleResId == 1515152) {
            afterErrorReload()
        }
    }

    override fun onNegativeClick(buttonTitleResId: Int) {
        // nothing to do
    }

    // Reloads the payments in the background and shows the loading state again
    private fun afterErrorReload() {
        FullReloadAction(viewModel)()
    }

    override fun showLoading(): Boolean {
        // Only the APPOINTMENTS open source redirects; a null argument or any other source returns
        // false.
        return when (navArgumentsLazy.value?.openSource) {
            AnalyticsEventsFactory.PaymentOpenSource.APPOINTMENTS -> {
                val mainNavigationController = findNavController()
                // The pop happens before findMainEhr is looked up, so if it is null this screen is
                // still left and true is still returned.
                mainNavigationController.popBackStack()
                val pathList = listOf(
                    DestinationData(R.id.appointmentDetailFragment, null)
                )
                val navigationData = BottomNavigationIntentData(
                    tabId = TabSwitchData(HomeNavigationTab.APPOINTMENTS.id, false),
                    destinations = pathList,
                    inAuthorizedGraph = true
                )
                // Opens the appointments tab, not resetting its stack, with the appointment detail
                // destination and no arguments inside the authorized graph.
                findMainEhr()?.navigate(navigationData)
                true
            }
            else -> false
        }
    }

    override fun onResume() {
        // Tracked on every resume, including returns from detail screens, not just the first
        // opening.
        viewModel.mapper.trackEvent(AnalyticsEventsFactory.financeOpen)
        super.onResume()
    }

}
