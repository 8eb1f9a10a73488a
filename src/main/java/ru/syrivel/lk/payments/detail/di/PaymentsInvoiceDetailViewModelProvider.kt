/*
 * Builds the invoice-detail view model from injected collaborators and exposes that construction
 * as a function of OrderedParams, so a factory can call it whenever a model is needed. Four
 * dependencies arrive wrapped in InstanceProvider and are resolved at each call. The rest are
 * captured once in the constructor, so every model this provider creates shares those same
 * instances.
 */
package ru.syrivel.lk.payments.detail.di

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.payments.detail.model.PaymentsInvoiceDetailViewModel
import ru.syrivel.lk.payments.detail.view.PaymentsInvoiceDetailArguments
import ru.syrivel.lk.payments.detail.view.adapter.PaymentsDetailCellBuilder
import unnamed.EventTracker
import unnamed.FeatureTogglesHolder
import unnamed.GetInvoiceDetailUseCase
import unnamed.GetMainEhrBankCardListUseCase
import unnamed.GetMainEhrEmailUseCase
import unnamed.InstanceProvider
import unnamed.OrderedParams
import unnamed.ReadyCheck2
import unnamed.ReceiptsRepository
import unnamed.SberPayInvoiceViewModel
import unnamed.SchedulerProvider
import unnamed.TimedAutoRefresh
import unnamed.WrappedModel

/**
 * Constructor names do not match the view model's parameter names, and the invoke body is the only
 * place they are paired, for example readyCheck becomes sberPay and timedAutoRefresh becomes
 * vpnViewModelDelegate. A rename or a new dependency must be checked against that pairing.
 */
internal class PaymentsInvoiceDetailViewModelProvider(
    private val appointmentSourceProvider: InstanceProvider<SchedulerProvider>,
    private val zeroDataProvider: InstanceProvider<DefaultZeroDataFactory>,
    private val dataProvider: InstanceProvider<GetInvoiceDetailUseCase>,
    private val argumentsProvider: InstanceProvider<PaymentsInvoiceDetailArguments>,
    private val ehrSource: GetMainEhrEmailUseCase,
    private val cellBuilder: PaymentsDetailCellBuilder,
    private val receiptsRepository: ReceiptsRepository,
    private val featureTogglesHolder: FeatureTogglesHolder,
    private val sessionService: EventTracker,
    private val readyCheck: ReadyCheck2,
    private val sberPayInvoiceViewModel: SberPayInvoiceViewModel,
    private val wrappedModel: WrappedModel,
    private val modelHolder: GetMainEhrBankCardListUseCase,
    private val timedAutoRefresh: TimedAutoRefresh
) : (OrderedParams) -> PaymentsInvoiceDetailViewModel {

    /**
     * Schedulers, the zero-data factory, the invoice use case and the arguments are fetched
     * through get() on each call. The model therefore receives whatever those providers return at
     * that moment, and if any of them throws, no model is created.
     */
    override fun invoke(params: OrderedParams): PaymentsInvoiceDetailViewModel {
        return PaymentsInvoiceDetailViewModel(
            getMainEhrEmailUseCase = ehrSource,
            schedulers = appointmentSourceProvider.get(),
            zeroDataFactory = zeroDataProvider.get(),
            cellsBuilder = cellBuilder,
            invoiceDetailUseCase = dataProvider.get(),
            arguments = argumentsProvider.get(),
            sendReceiptsViaEmailUseCase = receiptsRepository,
            getFeatureTogglesUseCase = featureTogglesHolder,
            eventTracker = sessionService,
            sberPay = readyCheck,
            makePaymentController = sberPayInvoiceViewModel,
            getPaymentConfigUseCase = wrappedModel,
            getMainEhrBankCardListUseCase = modelHolder,
            vpnViewModelDelegate = timedAutoRefresh
        )
    }
}
