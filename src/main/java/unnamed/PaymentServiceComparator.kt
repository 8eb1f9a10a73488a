package unnamed

import ru.syrivel.lk.domain.payments.model.PaymentsServiceModel

// Orders services by creation date, latest first.
class PaymentServiceComparator<T> : Comparator<PaymentsServiceModel?> {
    override fun compare(first: PaymentsServiceModel?, second: PaymentsServiceModel?): Int {
        // Swapped arguments give descending order; null dates sort last, and null models throw
        // NullPointerException.
        return compareValues(second!!.creationDate, first!!.creationDate)
    }
}
