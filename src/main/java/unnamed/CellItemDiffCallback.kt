/*
 * Compares list items for diffing: two ChangeStatusCardCell items always count as having the same
 * contents, and such a pair gets ChangeStatusPayload as its change payload; other pairs defer to
 * ItemDiffCallback for contents and get a null payload.
 */
package unnamed

import ru.syrivel.lk.referrals.details.view.adapter.delegates.ReferralDetailChangeStatusCardCellDelegate

class CellItemDiffCallback :
    ItemDiffCallback() {
    override fun areContentsTheSame(oldItem: Countable, newItem: Countable): Boolean =
        if (oldItem is ChangeStatusCardCell && newItem is ChangeStatusCardCell) {
            true
        } else {
            super.areContentsTheSame(oldItem, newItem)
        }

    override fun getChangePayload(oldItem: Countable, newItem: Countable): Any? =
        if (oldItem is ChangeStatusCardCell && newItem is ChangeStatusCardCell) {
            ReferralDetailChangeStatusCardCellDelegate.ChangeStatusPayload
        } else {
            null
        }
}
