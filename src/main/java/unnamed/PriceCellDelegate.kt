/*
 * Binds cells to the price layout without reading the cell: the caption is hidden, the price text
 * is cleared, and visibility follows isNotNullOrEmpty(null).
 */
package unnamed

import kotlinx.android.synthetic.main.cell_price.*
import ru.avapeter.selfservice.R

class PriceCellDelegate : LayoutItem<PriceCell, CellViewHolder>(R.layout.cell_price) {

    override fun bind(cell: PriceCell, holder: CellViewHolder) {
        with(holder) {
            itemView.visible = isNotNullOrEmpty(null)
            captionTextView.visible = false
            with(priceTextView) {
                visible = isNotNullOrEmpty(null)
                text = null
            }
        }
    }

}
