/*
 * Item adapter whose only added delegate draws bottom-sheet cells and passes their Int clicks to
 * listener.
 */
package unnamed

import ru.syrivel.lk.common.view.bottomsheet.adapter.BottomSheetCellsDelegate

class BottomSheetCellsAdapter(listener: (Int) -> Unit) : ItemsAdapter(ItemDiffCallback()) {

    init {
        delegatesManager.addDelegate(BottomSheetCellsDelegate(listener))
    }

}
