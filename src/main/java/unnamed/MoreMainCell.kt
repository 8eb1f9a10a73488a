package unnamed

import ru.avapeter.selfservice.R

/**
 * The More screen's main cell; MoreMainCellDelegate binds its data to cell_more_main.
 */
data class MoreMainCell(val data: MoreMainCellData) : CellItem {

    override fun count() = R.layout.cell_more_main
}
