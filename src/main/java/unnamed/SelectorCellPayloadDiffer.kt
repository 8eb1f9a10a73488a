package unnamed

import ru.syrivel.lk.common.ehrs.selector.EhrSelectorCellDelegate

class SelectorCellPayloadDiffer : ItemDiffCallback<DiffableItem>() {

    /**
     * A payload is returned only for a changed EHR name, or a changed examination name or date.
     * Every other pair of items gets null.
     */
    override fun getChangePayload(oldItem: DiffableItem, newItem: DiffableItem): Any? {
        if (oldItem is EhrSelectorCell && newItem is EhrSelectorCell) {
            return if (oldItem.selectedEhr.ehrName != newItem.selectedEhr.ehrName) EhrSelectorCellDelegate.EhrChangedPayload else null
        }

        if (oldItem is ExaminationItem && newItem is ExaminationItem) {
            return when {
                newItem.name != oldItem.name -> ExaminationItemDelegate.ExaminationChangedPayload
                newItem.date != oldItem.date -> ExaminationItemDelegate.ExaminationChangedPayload
                else -> null
            }
        }

        return null
    }
}
