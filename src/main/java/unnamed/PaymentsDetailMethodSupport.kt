package unnamed

import android.graphics.drawable.Drawable
import android.widget.TextView
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoiceBonusModel
import ru.syrivel.lk.payments.list.model.LoyaltyInfo

/**
 * The names the invoice's payment-method cell reads, over the fields the models have: the most
 * bonus that can be written off, the loyalty programme's membership and cashback, the saved cards.
 */
val PaymentsInvoiceBonusModel.maxBonus: Int get() = writeOffBonus

val LoyaltyInfo.enabled: Boolean get() = isLoyaltyMember

val LoyaltyInfo.cashbackPercent: Int get() = loyaltyProgramCashbackPercent

val BankCardState.Enabled.cards get() = current

/** The drawable at the start of the text (the payment method's logo on its radio button). */
var TextView.startDrawable: Drawable?
    get() = compoundDrawablesRelative[0]
    set(value) = setCompoundDrawablesRelativeWithIntrinsicBounds(value, null, null, null)
