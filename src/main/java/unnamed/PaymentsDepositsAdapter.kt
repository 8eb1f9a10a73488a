package unnamed

import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel
import ru.syrivel.lk.payments.list.view.adapter.delegates.PaymentsDepositsCellDelegate

/**
 * The payments list's horizontal row of deposit cards; a tap on a card hands its deposit to onClick.
 * (PaymentsListAdapter2's first constructor builds the same list.)
 */
class PaymentsDepositsAdapter(
    onClick: (PaymentsDepositModel) -> Unit
) : ItemsAdapter(ItemDiffCallback()) {

    init {
        delegatesManager.addDelegate(PaymentsDepositsCellDelegate(onClick))
    }

    /** Shows the given deposit cards. */
    fun bindPayloads(items: List<Countable>) = setItems(items)
}
