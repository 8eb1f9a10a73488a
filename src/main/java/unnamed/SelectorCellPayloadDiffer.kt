/*
 * Computes the partial-change payload for a list diff: selector cells report a change only when
 * the selected EHR name differs, and examination cells when their name or date differs. Any other
 * pair, including cells of different types, gets null.
 */
package unnamed

import ru.syrivel.lk.common.ehrs.selector.EhrSelectorCellDelegate

class SelectorCellPayloadDiffer : ItemDiffCallback() {

    override fun getChangePayload(oldItem: Countable, newItem: Countable): Any? {
        if (oldItem is EhrSelectorCell && newItem is EhrSelectorCell) {
            return if (oldItem.selectedEhr.ehrName != newItem.selectedEhr.ehrName) EhrSelectorCellDelegate.ChangePayload else null
        }

        if (oldItem is ExaminationCell && newItem is ExaminationCell) {
            return when {
                newItem.name != oldItem.name -> ExaminationsListAdapter.ChangePayload
                newItem.date != oldItem.date -> ExaminationsListAdapter.ChangePayload
                else -> null
            }
        }

        return null
    }
}
