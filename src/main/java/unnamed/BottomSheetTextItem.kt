package unnamed

import ru.avapeter.selfservice.R

class BottomSheetTextItem(val text: String) : DiffableCell {

    /**
     * The stable id is the same string as text, fixed at construction.
     */
    override val stableId: Any = text
    override val layoutId: Int = R.layout.cell_bottom_sheet_item
}
