package unnamed

import ru.syrivel.lk.common.view.adapter.delegates.caption.ExpandablePlainTextCaptionWithBodyDelegate

class ExpandableCaptionDiffer : ItemDiffCallback() {

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        val oldCell = oldItem as CellItem
        val newCell = newItem as CellItem

        if (oldCell is MedicalInfoViewSubheaderCell && newCell is MedicalInfoViewSubheaderCell) {
            // A filter change returns a fresh non-null payload, so the cell is partially rebound.
            if (oldCell.filterType != newCell.filterType) return Any()
        }
        if (oldCell is ExpandablePlainTextCaptionWithBodyCell && newCell is ExpandablePlainTextCaptionWithBodyCell) {
            if (oldCell.dismissible != newCell.dismissible) return ExpandablePlainTextCaptionWithBodyDelegate.ArrowPayload
        }
        // No payload here means a full rebind.
        return null
    }

}
