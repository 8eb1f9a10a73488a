package unnamed

import renrerel.kotlin.datetime.DateTimeFormatter
import ru.syrivel.lk.domain.payments.model.PaymentsServiceModel

/**
 * The payments repository's servicesMapper (DoctorViewProvider builds it): billing/services' answer
 * as the services models. The numbers map as the invoices' services map them (InvoicesResponseHandler);
 * the dates are parsed with the injected formatter.
 */
class DateFormatterSource(
    errorBodyConverter: ErrorBodyConverter,
    private val dateTimeFormatter: DateTimeFormatter
) : AbstractResponseHandler<ServiceResponse, List<PaymentsServiceModel>>(errorBodyConverter) {

    override fun mapResponse(response: ServiceResponse): List<PaymentsServiceModel> =
        response.data.orEmpty().map { service ->
            PaymentsServiceModel(
                creationDate = dateTimeFormatter.parseDate(service.creationDate.orEmpty()),
                serviceId = service.id,
                name2 = service.name.orEmpty(),
                amount2 = service.amount,
                tax2 = service.discountAmount,
                rate2 = service.price,
                fee2 = service.totalPrice,
                dueDate2 = service.dueDate?.let { dateTimeFormatter.parseDate(it) }
            )
        }

    /** An error body reads as no services, as the invoices' mapper (InvoicesResponseHandler) reads one as no invoices. */
    override fun handleErrorBody(errorBody: ErrorBody): List<PaymentsServiceModel> = emptyList()
}
