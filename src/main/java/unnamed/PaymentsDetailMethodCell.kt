/*
 * Immutable data for one payment-method cell: total sum as text and as a float, card state,
 * SberPay and loyalty info and an optional bonus.
 */
package unnamed

import androidx.annotation.LayoutRes
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoiceBonusModel
import ru.syrivel.lk.payments.list.model.LoyaltyInfo

data class PaymentsDetailMethodCell(
    val totalSum: String,
    val totalAmount: Float,
    val bankCards: BankCardState,
    val isSberPayAvailable: Boolean,
    val loyaltyInfo: LoyaltyInfo,
    val bonus: PaymentsInvoiceBonusModel?
) : Countable {
    /**
     * count() returns the layout resource id, not a number, and the value is the same for every
     * instance whatever its fields.
     */
    @LayoutRes
    override fun count(): Int = R.layout.cell_payments_detail_payments_method
}
