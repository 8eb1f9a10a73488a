package ru.syrivel.lk.payments.detail.di

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.payments.detail.model.PaymentsInvoiceDetailViewModel
import ru.syrivel.lk.payments.detail.view.PaymentsInvoiceDetailArguments
import ru.syrivel.lk.payments.detail.view.adapter.PaymentsDetailCellBuilder
import unnamed.AppointmentSourceProvider
import unnamed.DataProvider
import unnamed.EhrSource
import unnamed.FeatureTogglesHolder
import unnamed.InstanceProvider
import unnamed.ModelHolder
import unnamed.OrderedParams
import unnamed.ReadyCheck
import unnamed.ReceiptsRepository
import unnamed.SberPayInvoiceViewModel
import unnamed.SessionService
import unnamed.TimedAutoRefresh
import unnamed.WrappedModel

/**
 * The four InstanceProvider dependencies are resolved through get() each time a view model is
 * built, so the arguments are read only then, not at construction.
 */
internal class PaymentsInvoiceDetailViewModelProvider(
    private val appointmentSourceProvider: InstanceProvider<AppointmentSourceProvider>,
    private val zeroDataProvider: InstanceProvider<DefaultZeroDataFactory>,
    private val dataProvider: InstanceProvider<DataProvider>,
    private val argumentsProvider: InstanceProvider<PaymentsInvoiceDetailArguments>,
    private val ehrSource: EhrSource,
    private val cellBuilder: PaymentsDetailCellBuilder,
    private val receiptsRepository: ReceiptsRepository,
    private val featureTogglesHolder: FeatureTogglesHolder,
    private val sessionService: SessionService,
    private val readyCheck: ReadyCheck,
    private val sberPayInvoiceViewModel: SberPayInvoiceViewModel,
    private val wrappedModel: WrappedModel,
    private val modelHolder: ModelHolder,
    private val timedAutoRefresh: TimedAutoRefresh
) : (OrderedParams) -> PaymentsInvoiceDetailViewModel {

    override fun invoke(params: OrderedParams): PaymentsInvoiceDetailViewModel {
        // All other dependencies are the single instances captured by this provider and are shared
        // by every view model it creates.
        return PaymentsInvoiceDetailViewModel(
            ehrSource = ehrSource,
            appointmentSourceProvider = appointmentSourceProvider.get(),
            zeroDataProvider = zeroDataProvider.get(),
            cellBuilder = cellBuilder,
            dataProvider = dataProvider.get(),
            args = argumentsProvider.get(),
            receiptsRepository = receiptsRepository,
            featureTogglesHolder = featureTogglesHolder,
            sessionService = sessionService,
            readyCheck = readyCheck,
            sberPayInvoiceViewModel = sberPayInvoiceViewModel,
            wrappedModel = wrappedModel,
            modelHolder = modelHolder,
            timedAutoRefresh = timedAutoRefresh
        )
    }
}
