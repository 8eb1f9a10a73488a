package unnamed

import ru.syrivel.lk.referrals.details.view.adapter.delegates.ReferralDetailChangeStatusCardCellDelegate

class CellDiffCallback2 :
    ItemDiffCallback() {
    /**
     * Any two ReferralDetailChangeStatusCardCell items count as equal content; other cells use the base
     * comparison.
     */
    override fun areContentsTheSame(oldItem: Countable, newItem: Countable): Boolean =
        if (oldItem is ReferralDetailChangeStatusCardCell && newItem is ReferralDetailChangeStatusCardCell) {
            true
        } else {
            super.areContentsTheSame(oldItem, newItem)
        }

    /**
     * Status-card pairs get ChangeStatusPayload; all other pairs return null.
     */
    override fun getChangePayload(oldItem: Countable, newItem: Countable): Any? =
        if (oldItem is ReferralDetailChangeStatusCardCell && newItem is ReferralDetailChangeStatusCardCell) {
            ReferralDetailChangeStatusCardCellDelegate.ChangeStatusPayload
        } else {
            null
        }
}
