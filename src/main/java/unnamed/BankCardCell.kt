package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.bankcard.model.BankCard

/**
 * One saved bank card in the settings list; the card is the cell's value.
 */
data class BankCardCell(val card: BankCard) : AdapterItem {
    override fun count(): Int = R.layout.cell_bank_card

    override fun provideValue(): Any = card
}
