package unnamed

import ru.avapeter.selfservice.R

/**
 * Ячейка заполнения налоговых анкет.
 */
class PaymentsTaxesFormCell : Countable {
    /**
     * Returns the layout resource id rather than a number of items.
     */
    override fun count() = layoutRes
    /**
     * Идентификатор layout.
     */
    val layoutRes = R.layout.cell_payments_fill_taxes_form
}
