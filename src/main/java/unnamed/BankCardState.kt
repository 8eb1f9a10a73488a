/*
 * Bank card state: disabled, or enabled with the current list of cards.
 */
package unnamed

import ru.syrivel.lk.domain.bankcard.model.BankCard

sealed class BankCardState {
    object Disabled : BankCardState()
    data class Enabled(val current: List<BankCard>) : BankCardState()
}
