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
import unnamed.ContentHolder
import unnamed.FragmentUtils2
import unnamed.GooglePayClientFactory
import unnamed.PaymentsListAdapter
import unnamed.SummaryItemKind
import unnamed.ViewState6
import unnamed.ViewUtils.Companion.findMainEhr
import unnamed.hideProgressDialog
import unnamed.CommonHelpers.Companion.showErrorDialog
import unnamed.showProgressDialog

class PaymentsListFragment : BaseFragment(), BottomSheetListDialogFragment.CellListener<BottomSheetCellArgument>,
    InfoDialogFragment.InfoDialogListener {

    companion object {
        const val defaultCode = 0
    }

    override val layoutResId: Int = R.layout.fragment_payments_list

    @Inject
    lateinit var viewModel: PaymentsListViewModel

    lateinit var paymentsAdapter: PaymentsListAdapter

    @Inject
    lateinit var resultManager: MakePaymentFragmentResultManager

    @Inject
    lateinit var googlePayClientFactory: GooglePayClientFactory

    @Inject
    lateinit var contentHolder: ContentHolder

    private val navArgumentsLazy = nullableArguments<PaymentsListArguments>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needs the activity, so it runs here once the activity is available.
        googlePayClientFactory.initialize(requireActivity())
        viewModel.items.observe(viewLifecycleOwner) { items ->
            items?.let {
                paymentsAdapter.setItems(items)
            }
        }
        viewModel.refreshState.observe(viewLifecycleOwner) {
            it?.let {
                // Secondary starts the refresh spinner; Primary and Tertiary stop it, and Tertiary
                // also shows an error toast.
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
                when {
                    // Any state other than Idle first closes the progress dialog, so Failure and
                    // Timed each replace the dialog opened while Idle rather than stacking on it.
                    action != ViewState6.Idle -> hideProgressDialog()
                }
                when (action) {
                    is ViewState6.Failure -> showErrorDialog(0, action.message)
                    ViewState6.Idle -> {
                        showProgressDialog(getString(R.string.please_wait), false)
                    }
                    is ViewState6.Timed -> {
                        // Loading is cleared before navigating, so the list is not left in the
                        // loading state when the user comes back from the detail screen.
                        viewModel.setLoading(false)
                        openInvoiceDetail(action.millis)
                    }
                }
            }
        }

        viewModel.storiesDelegate.openStoriesEvent.observe(viewLifecycleOwner) { content ->
            content?.let { data ->
                findNavController().navigate(
                    R.id.action_payments_list_to_stories_fullscreen,
                    bundleOf("FullScreenStoriesFragment_ARG_KEY" to FullScreenStoriesArguments(data))
                )
            }
        }
    }

    private fun openInvoiceDetail(id: Long) {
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
        // The adapter is built here because onViewCreated runs before onActivityCreated, where the
        // items observer first uses it.
        paymentsAdapter = PaymentsListAdapter(
            viewModel::onPaymentClick,
            { openInvoiceDetail(it) },
            { viewModel.onPayClick(it) },
            { viewModel.onGooglePayClick(it) },
            { viewModel.onStoryClick(it) },
            { viewModel.onInvoiceClick(it) },
            { viewModel.onDepositClick(it) },
            { viewModel.onReceiptClick(it) },
            { viewModel.onDocumentsClick(it) },
            { viewModel.onDebtClick(it) },
            { viewModel.onShowAllClick(it) },
            { viewModel.onCardClick(it) },
            { viewModel.onRetryClick(it) },
            viewModel::onLoyaltyClick,
            { viewModel.onAppointmentClick(it) },
            { viewModel.onBalanceInfoClick(it) },
            { viewModel.onPeriodSelected(it) },
            { viewModel.onBonusRevokeClick(it) }
        )
        paymentsRecyclerView.adapter = paymentsAdapter
        swipeRefreshLayout.setOnRefreshListener(viewModel::refresh)
    }

    override fun onCellSelected(argument: BottomSheetCellArgument) {
        when (argument) {
            is EhrBottomSheetCellArgument -> {
                val phoneNumber = argument.timestamp
                // A timestamp of 0 goes to the appointment check; any other value is passed on as
                // the number to call.
                if (phoneNumber == 0L) {
                    AppointmentHelpers.navigateToAddMedCard(this)
                } else {
                    viewModel.forceReloadLoyaltyUseCase.tapToCall(phoneNumber)
                }
            }
            else -> throw IllegalStateException("Unexpected bottom sheet argument. Please add it =)")
        }
    }

    override fun onBottomSheetDismissed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so a payment result is received even before the view exists; any
        // result puts the list back into loading.
        resultManager.setMakePaymentFragmentResultListener(this) {
            viewModel.setLoading(true)
        }
    }

    override fun onPositiveClick(buttonTitleResId: Int) {
        when (buttonTitleResId){
            2374 ->  AppointmentHelpers.navigateToAddMedCard(this)
            // Button ids are matched as plain literals; 1515152 also reloads when the dialog is
            // only dismissed.
            1515152 -> afterErrorReload()
        }
    }

    override fun onDialogDismissed(buttonTitleResId: Int) {
        if (buttonTitleResId == 1515152) {
            afterErrorReload()
        }
    }

    override fun onNegativeClick(buttonTitleResId: Int) {
        // nothing to do
    }

    // Reloads the payments in the background and shows the loading state again
    private fun afterErrorReload() {
        val model = viewModel
        val repository = model.paymentsRepository
        // The load runs on the io scheduler and is not awaited: errors end it silently through
        // onErrorComplete and the subscription is not kept.
        repository.api.loadPayments()
            .doOnSuccess { repository.savePayments(it) }
            .ignoreElement()
            .subscribeOn(model.schedulers.io())
            .onErrorComplete()
            .subscribe()
        // Loading is set at once, without waiting for the save above to finish.
        model.setLoading(true)
    }

    override fun showLoading(): Boolean {
        // Missing arguments give a null open source and so false.
        return when (navArgumentsLazy.value?.openSource) {
            // When opened from appointments, this screen is popped and the appointments tab is
            // opened with the appointment detail on top; true tells the caller this was handled.
            AnalyticsEventsFactory.PaymentOpenSource.APPOINTMENTS -> {
                val mainNavigationController = findNavController()
                mainNavigationController.popBackStack()
                val pathList = listOf(
                    DestinationData(R.id.appointmentDetailFragment, null)
                )
                val navigationData = BottomNavigationIntentData(
                    destination = TabSwitchData(HomeNavigationTab.APPOINTMENTS.id, false),
                    pathListToAdd = pathList,
                    needToPop = true
                )
                findMainEhr()?.navigate(navigationData)
                true
            }
            else -> false
        }
    }

    override fun onResume() {
        // Tracked on every resume, including a return from the detail or stories screens.
        viewModel.mapper.trackEvent(AnalyticsEventsFactory.financeOpen)
        super.onResume()
    }

}
