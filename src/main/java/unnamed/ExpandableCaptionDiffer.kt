/*
 * Computes change payloads so the list can partially rebind cells. Only two kinds of change
 * produce a payload, and each is checked only when both cells have the same type.
 */
package unnamed

import ru.syrivel.lk.common.view.adapter.delegates.caption.ExpandablePlainTextCaptionWithBodyDelegate

class ExpandableCaptionDiffer : ItemDiffCallback() {

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        // Both items are cast unchecked, so a non-CellItem throws ClassCastException.
        val oldCell = oldItem as CellItem
        val newCell = newItem as CellItem

        if (oldCell is MedicalInfoSubheaderCell && newCell is MedicalInfoSubheaderCell) {
            // A new plain object is returned as the payload for a filter type change.
            if (oldCell.filterType != newCell.filterType) return Any()
        }
        if (oldCell is ExpandablePlainTextCaptionWithBodyCell && newCell is ExpandablePlainTextCaptionWithBodyCell) {
            if (oldCell.isExpanded != newCell.isExpanded) return ExpandablePlainTextCaptionWithBodyDelegate.ArrowPayload
        }
        // Any other difference gives null.
        return null
    }

}
