package unnamed

import io.reactivex.Single
import java.math.BigDecimal
import ru.syrivel.lk.data.payments.api.services.PaymentsApiService

internal class PaymentsRepository(
  private val ioScheduler: AppointmentSourceProvider,
  private val invoicesSource: BookingModel,
  private val paymentsApi: PaymentsApiService,
  private val emailMapper: ErrorBodyMapper3,
  private val invoiceMapper: ListResultMapper,
  private val serviceMapper: ErrorMapper,
  private val detailMapper: DetailMapper,
  private val receiptsMapper: ReceiptsMapper,
  private val summaryMapper: DateFormatterSource,
  private val servicesMapper: ErrorResponseMapper,
  private val accountId: FeatureTogglesHolder,
  private val paymentMapper: DepositGateway
) : AnxietyTestGateway {
    override fun getInvoices(): Single<List<PaymentInvoiceDto>> {
        // Invoices come from invoicesSource, not paymentsApi; ioScheduler is applied as the
        // flatMap function.
        return invoicesSource.getDoctor().flatMap(ioScheduler)
    }

    override fun getSummary(): Single<PaymentsSummaryDto> {
        return paymentsApi.getSummary().map(invoiceMapper).flatMap { it.toSingle() }
    }

    override fun getInvoiceDetail(id: Long): Single<PaymentInvoiceDetailDto> {
        return paymentsApi.getInvoiceDetail(id).map(detailMapper).flatMap { it.toSingle() }
    }

    override fun getReceipts(): Single<List<PaymentReceiptDto>> {
        // Each toggles value is wrapped in Single.just and passed to withFallback, which maps it
        // through receiptsMapper.
        return accountId.getToggles().flatMap { withFallback(Single.just(it)) }
    }

    override fun sendReceiptsViaEmail(email: String, receipts: List<Long>, forceSend: Boolean): Single<Unit> {
        // forceSend is sent unchanged; emailMapper's result decides success or error.
        return paymentsApi.sendReceiptsViaEmail(InvoiceEmailRequest(email, receipts, forceSend)).map(emailMapper).flatMap { it.toSingle() }
    }

    override fun convertServices(services: List<Int>): Single<BigDecimal> {
        // All ids go in one ServiceIdsBody; the BigDecimal comes from servicesMapper.
        return paymentsApi.convertServicesToInvoice(ServiceIdsBody(services)).map(servicesMapper).flatMap { it.toSingle() }
    }

    /**
     * Any error, from the source, the mapper or toSingle, is passed to ThrowableHandler, which
     * supplies the replacement result.
     */
    private fun withFallback(source: Single<Either<Throwable, List<PaymentReceiptResponse>>>): Single<List<PaymentReceiptDto>> =
      source.map(receiptsMapper).flatMap { it.toSingle() }.map { it.toList() }
        .onErrorResumeNext(ThrowableHandler())
}
