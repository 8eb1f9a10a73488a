/*
 * Turns payment invoice models into display items. The instance method builds InvoiceWithData rows
 * with a readable date, and the companion method builds InvoicesContainerCell entries.
 * mapInvoicesWithData writes invoice totals, discounts and the formatted date into each invoice's
 * first service, changing that model object in place, and skips invoices that have no services.
 * mapInvoices instead requires services to be non-null and marks a cell expanded only when its
 * status is PAYMENT_IN_PROGRESS.
 */
package unnamed

import java.util.ArrayList
import java.util.Calendar

import renrerel.kotlin.datetime.DateTimeFormatter

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.payments.model.invoice.InvoiceStatus
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoiceModel
import unnamed.ViewUtils2.isCurrentDay

class PaymentsInvoiceMapper(
    val dateFormatter: DateTimeFormatter,
    val resources: ResourceProvider,
) {

    /**
     * Returns an ArrayList in input order; an empty input gives an empty list.
     */
    fun mapInvoicesWithData(invoicesModel: List<PaymentsInvoiceModel>) =
        arrayListOf<InvoiceWithData>().apply {
            invoicesModel.forEach {
                val services = it.services
                val curDatetime = it.creationDate
                // Only the first service gets the invoice-level fields. A null or empty services
                // list yields null here, so nothing is added for that invoice.
                val serviceInfo = services?.firstOrNull()?.also { service ->
                    service.bonus = it.totalPrice
                    service.limit = it.priceWithoutDiscounts
                    service.discountType = it.discountType
                    service.description = dateFormatter.formatDayMonthFull(curDatetime)
                    service.reference = it.id
                    service.markup = it.servicesAmount
                    service.discountValue = it.discountAmount
                }
                serviceInfo?.let { serviceInfo ->
                    val calendarItem: Calendar = Calendar.getInstance().apply {
                        time = curDatetime.date
                    }
                    // Today and yesterday use localized strings; any other day, such as two days
                    // back, falls back to the same full day-month text stored in description.
                    val invoiceDate: String = when {
                        calendarItem.isCurrentDay() -> resources.getString(R.string.today)
                        ViewUtils2.isYesterday(calendarItem) -> resources.getString(R.string.yesterday)
                        else -> dateFormatter.formatDayMonthFull(curDatetime)
                    }
                    add(
                        InvoiceWithData(
                            invoiceId = it.id,
                            serviceData = serviceInfo,
                            date = invoiceDate,
                            receiptError = it.paymentReceiptError,
                            bonus = it.bonus
                        )
                    )
                }
            }
        }

    companion object {

        /**
         * A null services list ends the mapping with a NullPointerException from !!, and the cast
         * works because Kotlin's map builds an ArrayList.
         */
        fun mapInvoices(invoicesModel: List<PaymentsInvoiceModel>): ArrayList<InvoicesContainerCell> {
            return invoicesModel.map{
                InvoicesContainerCell(
                    itemId = it.id,
                    invoices = it.services!!,
                    date = it.creationDate,
                    expanded = it.status == InvoiceStatus.PAYMENT_IN_PROGRESS
                )
            } as ArrayList<InvoicesContainerCell>
        }

    }
}
