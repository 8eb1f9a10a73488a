package unnamed


import ru.syrivel.lk.domain.payments.model.SuccessPaymentOrder

class PaymentResultData(
    order: SuccessPaymentOrder,
) {

    @jwmApF5SgRYOLAzhVn5OHSlX("transactionId")
    private val transactionId = order.orderNumber

    /**
     * orderNumber is filled from paymentId, not from a field of the same name.
     */
    @jwmApF5SgRYOLAzhVn5OHSlX("orderNumber")
    private val orderNumber = order.paymentId
}
