/*
 * Turns one invoice detail model into the ordered list of display cells for the payment detail
 * screen; the order of the addCell calls is the order of the cells. The isFullDetail flag splits
 * two views: the full view adds status, discount and, behind a feature toggle, receipt cells,
 * while the short view ends with the payment method cell. Strings come from the resource provider,
 * and the creation date goes through the injected date formatter.
 */
package ru.syrivel.lk.payments.detail.view.adapter

import renrerel.kotlin.datetime.DateTimeFormatter
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.payments.model.PaymentsDiscountTypeModel
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoiceBonusModel
import ru.syrivel.lk.payments.list.model.LoyaltyInfo
import unnamed.BankCardState
import unnamed.Countable
import unnamed.FeatureToggles
import unnamed.InvoiceDetailCell
import unnamed.PaymentInvoicesCell
import unnamed.PaymentsDetailMethodCell
import unnamed.PaymentsDiscountCell
import unnamed.PaymentsInvoiceDetailModel
import unnamed.PaymentsInvoiceMapper
import unnamed.PlainTextWithCaption
import unnamed.PriceFormatter
import unnamed.ReceiptCell
import unnamed.ResourceProvider
import unnamed.addCell
import unnamed.buildCellList

class PaymentsDetailCellBuilder(
    private val resources: ResourceProvider,
    private val dateFormatter: DateTimeFormatter,
    private val invoiceMapper: PaymentsInvoiceMapper
) {

    /** Строит список ячеек детализации счёта. */
    fun build(
        invoiceModel: PaymentsInvoiceDetailModel,
        isFullDetail: Boolean,
        isSberPayAvailable: Boolean,
        cards: BankCardState,
        loyaltyInfo: LoyaltyInfo,
        bonusModel: PaymentsInvoiceBonusModel?,
        featureToggles: FeatureToggles
    ): List<Countable> =
        buildCellList {
            // Inside with, the bare names status, id, services and bonus read the invoice fields,
            // and this is the invoice model handed to PaymentInvoicesCell and
            // PaymentsDiscountCell.
            with(invoiceModel) {
                // The status row appears only in the full view, drawn in the accent colour.
                if (isFullDetail) {
                    // Статус
                    addCell(
                        PlainTextWithCaption(
                            resources.getString(R.string.status),
                            status,
                            R.color.second_accent
                        )
                    )
                }

                // Дата
                addCell(
                    PlainTextWithCaption(
                        resources.getString(R.string.payments_invoice_detail_date_title),
                        dateFormatter.formatDayMonthFullYear(creationDate)
                    )
                )

                // Пациент
                addCell(
                    PlainTextWithCaption(
                        resources.getString(R.string.payments_invoice_detail_patient_title),
                        patientName
                    )
                )

                // Стоимость
                val price = if (discountType == PaymentsDiscountTypeModel.MANZANA_LOYALTY) {
                    // With MANZANA_LOYALTY the pre-discount price is shown: for
                    // priceWithoutDiscounts 1000 and totalPrice 800, the cell shows 1000.
                    priceWithoutDiscounts
                } else {
                    totalPrice
                }
                // The formatted string is built once and used by both the services cell and the
                // payment method cell.
                val priceString = resources.getFormattedString(
                    R.string.payments_money_pattern,
                    PriceFormatter.format(price)
                )

                // This repeats the choice made for price, but keeps the raw value for the payment
                // method cell.
                val totalPriceValue = if (discountType == PaymentsDiscountTypeModel.MANZANA_LOYALTY) {
                    priceWithoutDiscounts
                } else {
                    totalPrice
                }

                // Список услуг счёта
                addCell(PaymentInvoicesCell(services.map { InvoiceDetailCell(it.serviceId, it) }, this, priceString))

                // Добавляется только при полном отображении
                if (isFullDetail) {
                    // bonusModel is nullable and passed through as is.
                    addCell(
                        PaymentsDiscountCell(this, bonusModel)
                    )
                }

                // Чек добавляется только при включенном флаге и полном отображении
                if (featureToggles.finances.receiptEnabled && isFullDetail) {
                    // Both the toggle and the full view are needed, so the short view never shows
                    // a receipt.
                    addCell(
                        ReceiptCell(
                            invoiceId = id,
                            receiptUrl = receiptUrl,
                            error = paymentReceiptError
                        )
                    )
                }

                // Плашка оплаты (только в кратком отображении)
                if (!isFullDetail) {
                    // Only the short view gets the payment plate, which uses the invoice's own
                    // bonus field rather than the bonusModel parameter.
                    addCell(PaymentsDetailMethodCell(priceString, totalPriceValue, cards, isSberPayAvailable, loyaltyInfo, bonus))
                }
            }
        }
}
