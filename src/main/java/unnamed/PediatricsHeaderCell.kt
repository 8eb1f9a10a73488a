package unnamed

import ru.avapeter.selfservice.R

/**
 * The layout alone defines the header's content.
 */
public class PediatricsHeaderCell : BaseViewHolderAdapter<PediatricsHeaderTextCell>(R.layout.cell_pediatrics_header_text) {

    // The header layout has no data to bind.
    override fun onBindCell(cell: PediatricsHeaderTextCell, holder: CellViewHolder) {
    }
}
