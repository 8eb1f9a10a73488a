package unnamed

import ru.avapeter.selfservice.R

class BottomSheetTextItem(val text: String) : LabeledComboItem {

    /**
     * The label is the same string as text, fixed at construction.
     */
    override val label: String = text
    override val layoutId: Int = R.layout.cell_bottom_sheet_item
}
