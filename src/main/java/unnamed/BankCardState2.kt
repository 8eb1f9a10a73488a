package unnamed

import ru.syrivel.lk.domain.bankcard.model.BankCard

sealed class BankCardState2 {
    object Pending : BankCardState2()

    /**
     * @property card Current bank card
     */
    data class CurrentBankCard(val card: BankCard) : BankCardState2()

    /**
     * No card present; unlike UnknownCard, this carries no save permission.
     */
    object Absent : BankCardState2()

    /**
     * @property canSaveCard is saving of new bank card allowed
     */
    data class UnknownCard(val canSaveCard: Boolean) : BankCardState2()
}
