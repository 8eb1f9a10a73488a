package unnamed

import unnamed.Single
import java.math.BigDecimal
import retrofit2.Response
import ru.syrivel.lk.data.payments.api.services.PaymentsApiService
import ru.syrivel.lk.data.payments.gateways.PaymentsGatewayImpl
import ru.syrivel.lk.domain.payments.model.PaymentsServiceModel
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoicesListModel

// Parameter order as PaymentsUseCaseProvider passes them. The mappers the DI provider names
// ErrorMapper, InvoiceDetailResponseMapper, InvoicesMapper, DateFormatterSource and
// PaymentsServicesToInvoiceResponseMapper are typed here by the response mapper base they share.
internal class PaymentsRepository(
  @JvmField val ioScheduler: AppointmentSourceProvider,
  @JvmField val invoicesSource: SelectedEhrIdStorage,
  @JvmField val paymentsApi: PaymentsApiService,
  private val emailMapper: ErrorBodyMapper3,
  private val invoiceMapper: ListResultMapper,
  @JvmField val serviceMapper: AbstractResponseHandler<DebtsResponse, List<Long>>,
  private val detailMapper: AbstractResponseHandler<DataResponse, PaymentsInvoiceDetailResultModel>,
  private val receiptsMapper: AbstractResponseHandler<PagedResponse, InvoicesState>,
  @JvmField val servicesListMapper: AbstractResponseHandler<ServiceResponse, List<PaymentsServiceModel>>,
  private val servicesMapper: AbstractResponseHandler<ConvertedInvoice, BigDecimal>,
  private val accountId: FeatureTogglesHolder,
  @JvmField val paymentMapper: DepositGateway
) : AnxietyTestGateway {

    override fun getPayments(): Single<PaymentsAllResultModel> {
        // The toggles decide which sections are requested for the selected EHR.
        return accountId.fetchToggles().flatMap { toggles ->
            invoicesSource.getDoctor().flatMap {
                @Suppress("UNCHECKED_CAST")
                PaymentsGatewayImpl(this, toggles).apply(it) as Single<PaymentsAllResultModel>
            }
        }
    }

    fun getSummary(): Single<PaymentSummaryEhrData> {
        return paymentsApi.getSummary().map(invoiceMapper).flatMap { it.toSingle() }
    }

    override fun getPaymentsDebts(): Single<PaymentSummaryEhrData> = getSummary()

    override fun getInvoiceDetail(id: Long): Single<PaymentsInvoiceDetailResultModel> {
        return paymentsApi.getInvoiceDetail(id).map(detailMapper).flatMap { it.toSingle() }
    }

    override fun getLastOperations(): Single<PaymentsInvoicesListModel> {
        // Nothing gives the last operations screen its own limit; 10 is the limit of the
        // payments screen's last operations section (PaymentsGatewayImpl).
        return invoicesSource.getDoctor().flatMap { withFallback(paymentsApi.getLastOperations(it.value, 10)) }
    }

    override fun fetchReceipts(email: String, receipts: List<Long>, forceSend: Boolean): Single<DeepLinkAction> {
        // forceSend is sent unchanged; emailMapper's result decides success or error.
        return paymentsApi.sendReceiptsViaEmail(InvoiceEmailRequest(email, receipts, forceSend)).map(emailMapper).flatMap { it.toSingle() }
    }

    fun convertServices(services: List<Long>): Single<BigDecimal> {
        // All ids go in one ServiceIdsBody; the BigDecimal comes from servicesMapper.
        return paymentsApi.convertServicesToInvoice(ServiceIdsBody(services)).map(servicesMapper).flatMap { it.toSingle() }
    }

    /**
     * Any error, from the source, the mapper or toSingle, gives the empty list, as a section
     * that is switched off does.
     */
    fun withFallback(source: Single<Response<PagedResponse>>): Single<PaymentsInvoicesListModel> =
      source.map(receiptsMapper).flatMap { it.toSingle() }
        .map { (it as? InvoicesState.Loaded)?.invoices ?: PaymentsInvoicesListModel(0, emptyList()) }
        .onErrorReturn { PaymentsInvoicesListModel(0, emptyList()) }
}
