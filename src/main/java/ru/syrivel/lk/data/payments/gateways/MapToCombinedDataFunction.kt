/*
 * Exposes a seven-argument function, registered as a reference to
 * PaymentsRepository.mapToCombinedData, that folds the payment-section results into one
 * PaymentsAllResultModel. The arity 7 given to FunctionReferenceImpl matches Function7 and the
 * parameter count of invoke. Its result is Empty, DebtsOnly or Data.
 */
package ru.syrivel.lk.data.payments.gateways

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.payments.model.PaymentsServiceModel
import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoicesListModel
import unnamed.PaymentSummaryEhrData
import unnamed.PaymentsAllResultModel
import unnamed.PaymentsRepository

/**
 * Ссылка на PaymentsRepository.mapToCombinedData, объединяющая данные раздела оплат.
 */
internal class MapToCombinedDataFunction(paymentsRepository: PaymentsRepository) : FunctionReferenceImpl(
    7,
    paymentsRepository,
    PaymentsRepository::class.java,
    "mapToCombinedData",
    "mapToCombinedData-WNMn6c4(JLru/syrivel/lk/domain/payments/model/PaymentSummaryEhrData;Ljava/util/List;Lru/syrivel/lk/domain/payments/model/invoice/PaymentsInvoicesListModel;Lru/syrivel/lk/domain/payments/model/invoice/PaymentsInvoicesListModel;Ljava/util/List;Ljava/util/List;)Lru/syrivel/lk/domain/payments/model/PaymentsAllResultModel;",
    0
), Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?> {

    /**
     * Arguments arrive untyped and must come in the order cast below, and a wrong type at any
     * position throws ClassCastException.
     */
    override fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
        p6: Any?
    ): PaymentsAllResultModel {
        val ehrId = (p0 as EhrId).value
        val summary = p1 as PaymentSummaryEhrData
        @Suppress("UNCHECKED_CAST")
        val ehrs = p2 as List<PaymentsDepositModel>
        val firstInvoices = p3 as PaymentsInvoicesListModel
        val secondInvoices = p4 as PaymentsInvoicesListModel
        @Suppress("UNCHECKED_CAST")
        val serviceDebts = p5 as List<PaymentsServiceModel>
        @Suppress("UNCHECKED_CAST")
        val debts = p6 as List<Long>
        // Example: current ehrId 5 with serviceWithDebtEhrs [5, 7] gives containsCurrentEhr true
        // and hasOtherEhrs true, while [7] alone gives false and true.
        val ehrIds: List<Long> = summary.serviceWithDebtEhrs
        // ЭМК из сводки, отличные от текущей
        val otherEhrIds = ehrIds.filter { it != ehrId }
        val hasOtherEhrs = otherEhrIds.isNotEmpty()
        val containsCurrentEhr = ehrIds.contains(ehrId)
        // Empty or DebtsOnly is chosen only when both invoice lists, serviceDebts and ehrs are all
        // empty and the current ЭМК is absent from the summary. hasOtherEhrs plays no part in this
        // choice.
        return if (firstInvoices.invoices.isEmpty() && secondInvoices.invoices.isEmpty() && serviceDebts.isEmpty() &&
            ehrs.isEmpty() && !containsCurrentEhr
        ) {
            // With no debt ids the result is Empty, and otherwise the ids pass to DebtsOnly
            // unchanged.
            if (debts.isEmpty()) {
                PaymentsAllResultModel.Empty
            } else {
                PaymentsAllResultModel.DebtsOnly(debts)
            }
        } else {
            PaymentsAllResultModel.Data(
                containsCurrentEhr,
                hasOtherEhrs,
                ehrs,
                firstInvoices,
                secondInvoices,
                serviceDebts,
                debts
            )
        }
    }
}
