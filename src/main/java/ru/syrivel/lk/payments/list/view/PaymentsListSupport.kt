package ru.syrivel.lk.payments.list.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import java.math.BigDecimal
import renrerel.kotlin.text.movementmethods.SpannableStringParcelable
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.payments.PaymentExternalResult
import ru.syrivel.lk.payments.controller.MakePaymentFragmentResult
import ru.syrivel.lk.payments.list.model.PaymentsListViewModel
import unnamed.AppointmentSourceProvider
import unnamed.BottomNavigationHost
import unnamed.CommonHelpers
import unnamed.Countable
import unnamed.DispatchConsumer
import unnamed.FragmentUtils2
import unnamed.MultipleEhrsDialogHelper
import unnamed.PagedEhrDelegate
import unnamed.PaymentsRepository
import unnamed.ResultPair
import unnamed.SessionService
import unnamed.SummaryItemKind
import unnamed.ValueHolder10
import unnamed.ViewState6
import unnamed.ViewUtils

/*
 * The names the payments list's fragment and its callbacks call, mapped to what PaymentsListViewModel,
 * its use cases and the shared helpers have.
 */

/** The service ids the services cell hands over to be paid as one invoice. */
internal typealias UPaymentService = Long

/** The list's cells. */
internal val PaymentsListViewModel.items: LiveData<List<Countable>> get() = invoicesSubject.state

/** The interactor's refresh state: Secondary while refreshing, Primary when done, Tertiary on error. */
internal val PaymentsListViewModel.refreshState: LiveData<SummaryItemKind> get() = loyaltyProgram

/** Turning the chosen services into an invoice: Timed(invoice id) when done, Failure(message) on error. */
internal val PaymentsListViewModel.invoiceState: LiveData<ViewState6> get() = invoiceSubject.state

internal fun PaymentsListViewModel.setLoading(loading: Boolean) = paymentsInteractor.setLoading(loading)

internal fun PaymentsListViewModel.refresh() = paymentsInteractor.refresh()

/** Reloads the loyalty program in the background and puts the list back into loading. */
internal fun PaymentsListViewModel.fullReload() = FullReloadAction(this).invoke()

internal fun PaymentsListViewModel.handleExternalResult(result: PaymentExternalResult, callback: () -> Unit) =
    handlePaymentResult(result, callback)

internal val MakePaymentFragmentResult.PaymentSuccess.externalResult: PaymentExternalResult get() = result

/** Ids of the last operations chosen for receipts. */
internal val PaymentsListViewModel.selectedReceiptIds get() = subscriptions

internal val PaymentsListViewModel.mapper: SessionService get() = eventTracker
internal val PaymentsListViewModel.analytics: SessionService get() = eventTracker

internal val AnalyticsEventsFactory.fillTaxesFormEvent get() = taxDeductionClick
internal val AnalyticsEventsFactory.openAllDepositsEvent get() = depositShowList
internal val AnalyticsEventsFactory.openDepositEvent get() = depositOperationDetails

/** The EHR selector's state: the bottom sheet arguments of the current EHR list. */
internal val PaymentsListViewModel.ehrState: PagedEhrDelegate get() = paymentsInteractor
internal fun PagedEhrDelegate.current(): BottomSheetListDialogArguments<*> = createBottomSheetArguments()

/** The debt cell's EHR choice offers the same EHR list. */
@Suppress("UNUSED_PARAMETER")
internal fun PagedEhrDelegate.loadEhrDebt(ehrIds: List<Long>): BottomSheetListDialogArguments<*> =
    createBottomSheetArguments()

internal val PaymentsListViewModel.schedulerProvider: AppointmentSourceProvider get() = cleanup

/** Reloads the loyalty program of the selected EHR, as handleZeroData does. */
@Suppress("UNCHECKED_CAST")
internal fun ResultPair.reloadSilently(): Completable =
    CompletableFromSingle(
        SingleDoOnSuccess(sourceHolder!!.source.getEhrIdResult(), DispatchConsumer(13, this) as Consumer<EhrId>)
    )

internal val PaymentsListViewModel.servicePayUseCase: ValueHolder10 get() = convertServicesToInvoiceUseCase
internal val ValueHolder10.repository: PaymentsRepository get() = value as PaymentsRepository
internal fun PaymentsRepository.convertToInvoice(services: List<UPaymentService>): Single<BigDecimal> =
    convertServices(services)

/** The services became an invoice: its id opens the invoice detail. */
internal fun PaymentsListViewModel.keepInvoices(invoiceId: BigDecimal) {
    invoiceSubject.value = ViewState6.Timed(invoiceId.toLong())
}

internal fun PaymentsListViewModel.setLoadFailed(error: Throwable) {
    setLoading(false)
    invoiceSubject.value = ViewState6.Failure(errorMessageFactory.describe(error))
}

internal val ViewState6.Failure.message: String get() = error

internal fun PaymentsListFragment.showErrorDialog(requestCode: Int, message: String) =
    CommonHelpers.showErrorDialog(
        this, requestCode, getString(R.string.error_occurred), SpannableStringParcelable(message),
        getString(R.string.login_dialog_positive_button)
    )

internal fun FragmentUtils2.Companion.showToast(fragment: BaseFragment, messageResId: Int) =
    with(this) { fragment.showToast(fragment.getString(messageResId)) }

internal fun CommonHelpers.Companion.findNavController(fragment: Fragment): NavController = fragment.findNavController()
internal fun CommonHelpers.Companion.navController(fragment: Fragment): NavController = fragment.findNavController()

@Suppress("UNUSED_PARAMETER")
internal fun CommonHelpers.Companion.showDialog(
    fragment: Fragment, requestCode: Int, title: String, message: String, buttonTitle: String, flags: Int
) = showInfoDialog(fragment, requestCode, title, message, buttonTitle, false)

internal fun MultipleEhrsDialogHelper.Companion.showEhrInfoDialog(fragment: Fragment) =
    with(this) { fragment.showMultipleEhrsDialog() }

internal fun PaymentsListFragment.findCachedViewById(id: Int): View = requireView().findViewById(id)

/** The home host the fragment sits in; the loyalty program opens there. */
internal val PaymentsListFragment.tabSwitcher: BottomNavigationHost? get() = ViewUtils.findNavHostProvider(this)
internal fun ViewUtils.Companion.findBottomNavigationHost(fragment: BaseFragment) = findNavHostProvider(fragment)

/** The home host, where the appointment detail opens in the appointments tab. */
internal fun PaymentsListFragment.findMainEhr(): BottomNavigationHost? = ViewUtils.findNavHostProvider(this)

/** A services invoice is opened: its detail shows it. */
internal fun PaymentsListFragment.handleInvoicePay(id: Long) = openInvoiceDetail(id)

/** The services error dialog's phone and support links. */
internal typealias FeedbackPhoneActionListener = PhoneActionFunction
internal typealias FeedbackSupportActionListener = SupportActionFunction
