/*
 * Shows a payment services list through three cell delegates. One renders plain items, and the
 * other two pass show-all clicks and retry requests, which carry a list of ids, on to the caller's
 * callbacks.
 */
package unnamed

import ru.syrivel.lk.payments.list.view.adapter.delegates.PaymentsServicesBottomItemCellDelegate
import ru.syrivel.lk.payments.list.view.adapter.delegates.PaymentsServicesExpandMoreItemCellDelegate

class PaymentsServicesAdapter(
    onShowAllClickedListener: () -> Unit,
    retryListener: (List<Long>) -> Unit
) : ItemsAdapter(ItemDiffCallback()), IndexPredicate {

    init {
        delegatesManager.addDelegate(PaymentsServiceItemDelegate())
        delegatesManager.addDelegate(PaymentsServicesExpandMoreItemCellDelegate(onShowAllClickedListener))
        delegatesManager.addDelegate(PaymentsServicesBottomItemCellDelegate(retryListener))
    }

    /**
     * Ignores the index. Every position passes once the adapter holds more than two items, so with
     * three items all indices pass, and with two none do.
     */
    override fun test(index: Int): Boolean {
        return itemCount > 2
    }
}
